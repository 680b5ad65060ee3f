/*
 * Checks the intents that IntentUtils and AppSettingsClickListener start from a plain
 * AppCompatActivity, read back through its ShadowActivity. These are a share chooser wrapping a
 * send of the record's URI, a store listing that falls back to the https page, and this app's
 * system details screen opened for a result.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.galratec.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and shadow.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void sharesTheRecordThroughATitledChooser() {
        Uri uri = Uri.parse("content://com.galratec.audio.recorder.recordprovider/records/a.wav");
        IntentUtils.shareAudio(activity, uri, "a.wav", true);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // The URI is also set as clip data, which Android uses to apply the intent's URI grant
        // flags.
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        // 65 is 1 | 64, the read and persistable grant flags, so the mask checks these two bits
        // and ignores any other flags.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
                send.getFlags() & 65);
    }

    @Test
    public void storeListingFallsBackToTheWebLinkWithoutAStoreApp() {
        // Makes startActivity fail when no activity resolves the intent. Only the browser
        // registered next handles https views, so the store intent finds no handler and the
        // fallback runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), web);
        IntentUtils.openMarketListing(activity, "com.example.app");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsButtonOpensThisAppsDetailsForResult() {
        // The click runs with no dialog, and 103 must come back as the request code.
        new AppSettingsClickListener(activity, 103).onClick(null, 0);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        assertEquals(103, started.requestCode);
    }
}
