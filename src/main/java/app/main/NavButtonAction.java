/*
 * Function reference to DrawerController.onNavButtonClick, bound to a controller receiver and
 * called with no arguments. When a current navigation screen exists, it gets the first chance to
 * handle the button. The drawer toggles when there is no screen or the screen declines.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ui.navigation.Destination;

public final class NavButtonAction extends FunctionReferenceImpl implements Function0 {
    public NavButtonAction(final Object receiver, final Class owner, final String name, final String signature) {
        super(0, receiver, owner, name, signature, 0);
    }

    @Override
    public final Object invoke() {
        final DrawerController receiver = (DrawerController) this.receiver;
        final Destination<?, ?, ?> current = receiver.toggle.current;
        // The drawer is toggled unless the current screen handles the button itself
        if (current != null ? !receiver.toggle.handleNavButton() : true) {
            receiver.toggleDrawer();
        }
        return Unit.INSTANCE;
    }
}
