/*
 * Starts the app without the microphone permission and checks the permissions screen. It must ask
 * for two permissions in a set order, and granting them must replace the grant button with the
 * main screen's bottom navigation. A denial must show a dialog whose positive button starts the
 * app-details settings, and the return from that activity must check again. A denied storage
 * request must show its own dialog and keep the grant screen. Each test builds a ServedApp, and
 * the teardown resets the static tab and stops the started services.
 */
package app.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.waitFor;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galratec.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsScreenTest {
    /**
     * The selected tab is static and the services keep audio threads and a database, so both are
     * reset after every test to let the next one start afresh.
     */
    @After
    public void stop() throws InterruptedException {
        MainScreen.selectedTab = null;
        ServedApp.stopAll();
    }

    /**
     * Full platform names of the two permissions the screen must request, in the order it asks for
     * them.
     */
    static final String MIC = "android.permission.RECORD_AUDIO";
    static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    @Test
    public void grantingTheAskedPermissionsLeadsToTheMainScreen() throws Exception {
        ServedApp app = new ServedApp(false);
        assertNotNull(app.activity.findViewById(R.id.grant_permission));
        // Robolectric records the request instead of showing a system prompt, so the test reads
        // back what was asked and answers through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{MIC, NOTIFY}, asked.requestedPermissions);

        // Granting in the shadow application first makes any later permission check agree with the
        // results passed next, where 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(app.activity.getApplication()).grantPermissions(MIC, NOTIFY);
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // Waits for the app to register its service listener before looking for the main screen's
        // views.
        waitFor(() -> app.listener != null);
        assertNull(app.activity.findViewById(R.id.grant_permission));
        assertNotNull(app.activity.findViewById(R.id.bottom_nav));
    }

    @Test
    public void denyingShowsTheDialogThatOpensTheAppSettingsAndTheReturnChecksAgain() throws Exception {
        ServedApp app = new ServedApp(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        // Both results are -1, PackageManager.PERMISSION_DENIED, and nothing is granted, so the
        // audio denial dialog must appear.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.audio_permission_denied), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings;
        // Skips started-for-result intents until the one for the app-details settings; the loop
        // expects that intent to be among them.
        do {
            // The permission request itself went out as an activity for result first.
            settings = shadowOf(app.activity).getNextStartedActivityForResult();
        } while (!"android.settings.APPLICATION_DETAILS_SETTINGS".equals(settings.intent.getAction()));
        assertEquals("package:" + app.activity.getPackageName(), settings.intent.getDataString());

        // Only the microphone is granted now, and the result code 0 is Activity.RESULT_CANCELED,
        // so the return alone must make the screen check again and go on to the main screen.
        shadowOf(app.activity.getApplication()).grantPermissions(MIC);
        app.activity.onActivityResult(settings.requestCode, 0, null);
        waitFor(() -> app.listener != null);
        assertNotNull(app.activity.findViewById(R.id.bottom_nav));
    }

    @Test
    public void aDeniedStoragePermissionShowsItsOwnDialog() {
        ServedApp app = new ServedApp(false);
        // The storage request code is taken from a new PermissionRequestCodes instead of being
        // written out.
        int storageCode = new app.review.PermissionRequestCodes().storageRequestCode;
        app.activity.onRequestPermissionsResult(storageCode, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.storage_permission_denied), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A storage denial must leave the grant screen in place.
        assertNotNull(app.activity.findViewById(R.id.grant_permission));
    }
}
