/*
 * Drives the navigation drawer of a started main activity under Robolectric. The licences entry
 * opens a list dialog, and its item opens a detail dialog; closing the detail must leave a list
 * dialog with the same number of items. Other entries start an activity or open the privacy list,
 * close the drawer, and stop answering clicks once the navigation listener is cancelled. Every
 * click is followed by settling the drawer, so its closing and the entry's action have run before
 * anything is checked.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galratec.main.MainActivity;
import com.galratec.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own started
     * activity.
     */
    private final MainActivity main = (MainActivity) AppStart.start(true).main.get();

    @Test
    public void licencesListOpensADetailThatLeadsBackToTheList() {
        click(R.id.nav_licenses);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Material Components for Android", list.getItemAtPosition(0));
        // The item click is passed the row view at position 0; idling the main looper lets the
        // detail dialog be created and shown.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        // The detail's text views are looked up by raw id values: the first holds a "Name:" line
        // followed by the name, and the second holds the licence text.
        assertEquals("Name:\nMaterial Components for Android", text(detail, 2131230970));
        assertTrue(text(detail, 2131230972).contains("Apache License"));
        // The negative button closes the detail. The latest dialog afterwards must be a list with
        // as many items as the first, which shows the way back to the full list.
        detail.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isShowing());
        assertEquals(list.getCount(), ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    @Test
    public void entriesRunTheirActionsAndCloseTheDrawer() {
        main.environment.navigation.drawer.openDrawer(8388611, false);
        click(R.id.nav_more_apps);
        assertFalse(main.environment.navigation.drawer.isDrawerOpen(8388611));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        click(R.id.nav_privacy);
        ListView privacy = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(main.getString(2131755205), privacy.getItemAtPosition(0));
        // Cancelling the navigation listener must detach the entries' click listeners, as the
        // licences entry shows after it.
        main.environment.navigation.listener.cancel();
        assertFalse(main.findViewById(R.id.nav_licenses).hasOnClickListeners());
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Waiting for the drawer to settle lets its closing and the entry's action finish before a
        // test reads the drawer state or the next dialog or intent.
        AppStart.settle(main.environment.navigation.drawer);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
