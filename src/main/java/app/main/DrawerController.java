/*
 * Binds the main layout's drawer, content host and toolbar, and sets up a NavigationController
 * whose toolbar button calls back into this controller through NavButtonAction. When pressed, the
 * button either lets the current screen handle it or toggles the start drawer.
 */
package app.main;

import com.galratec.main.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galratec.main.nav.ControllerHostLayout;

import ui.navigation.NavigationController;

import app.NavMenuController;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerController {
    public NavMenuController listener;
    public final View rootView;
    public final DrawerLayout drawer;
    public final NavigationController toggle;

    public DrawerController(final View rootView) {
        this.rootView = rootView;
        this.drawer = (DrawerLayout) rootView.findViewById(R.id.drawer);
        final View view = rootView.findViewById(R.id.mainContentContainer);
        Intrinsics.checkNotNullExpressionValue(view, "rootView.findViewById(R.id.mainContentContainer)");
        final ControllerHostLayout layout = (ControllerHostLayout) view;
        final Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.mainToolbar);
        // NavButtonAction casts its receiver back to DrawerController and reads its toggle field,
        // so the receiver passed here must be this controller.
        final NavButtonAction navButtonAction = new NavButtonAction(this, DrawerController.class, "onNavButtonClick", "onNavButtonClick()V");
        this.toggle = new NavigationController(layout, toolbar, navButtonAction);
    }

    /** Closes the start drawer when it is open, otherwise opens it. */
    public final void toggleDrawer() {
        final DrawerLayout drawer = this.drawer;
        // 8388611 is Gravity.START, and the same gravity is used both to check the drawer and to
        // open it, so toggling follows the layout direction.
        if (drawer.isDrawerOpen(8388611)) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(8388611);
        }
    }
}
