package app.main;

import ui.navigation.ScreenController;

public final class NavButtonAction extends G3.g_2 implements F3.a_2 {
    public NavButtonAction(final Object receiver, final Class owner, final String name, final String signature) {
        super(receiver, owner, name, signature);
    }

    @Override
    public final Object d() {
        final DrawerController receiver = (DrawerController) this.g;
        final ScreenController current = receiver.toggle.current;
        // The drawer is toggled unless the current screen handles the button itself
        if (current != null ? !current.getNavigation().handleNavButton() : true) {
            receiver.toggleDrawer();
        }
        return v3.f_2.a;
    }
}
