/*
 * Robolectric test that starts the app, takes the activity's navigation controller and checks the
 * root main screen's life cycle: its view sits alone in the content container with a bottom
 * navigation bar, its tab host shows the record screen, both hosts are resumed after start and not
 * after pause, and destroy empties the container and clears the tab host.
 */
package ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.main.DrawerController;
import app.recorder.MainScreen;
import app.recorder.RecordScreen;

import com.galratec.main.MainActivity;
import com.galratec.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void rootScreenAndItsTabAttachIntoTheHostsAndFollowTheActivity() {
        ActivityController<? extends android.app.Activity> controller = AppStart.start(true).main;
        DrawerController nav = ((MainActivity) controller.get()).environment.navigation;
        MainScreen screen = (MainScreen) nav.toggle.current;
        ViewGroup host = nav.rootView.findViewById(R.id.mainContentContainer);
        assertEquals(1, host.getChildCount());
        assertNotNull(host.getChildAt(0).findViewById(R.id.bottom_nav));
        assertTrue(screen.tabHost.current instanceof RecordScreen);
        assertTrue(nav.toggle.resumed && screen.tabHost.resumed);

        controller.pause();
        assertFalse(nav.toggle.resumed || screen.tabHost.resumed);
        // The host and screen were captured before destroy, so the checks below see what teardown
        // removed and cleared.
        controller.destroy();
        assertEquals(0, host.getChildCount());
        assertEquals(null, screen.tabHost);
    }
}
