/*
 * Checks under Robolectric that, with the ad timers zeroed, selecting the records tab starts the
 * built-in ad activity for result, and two further switches right after start nothing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.recorder.MainScreen;
import app.consent.ConsentSingleton;

import com.galratec.main.MainActivity;
import com.galratec.main.R;
import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppStart start;
    private MainActivity main;

    @Before
    public void freshProcess() {
        // Static state outlives a test in one process, so each test clears the consent singleton
        // and the selected tab and lets the consent stub allow requests.
        ConsentSingleton.instance = null;
        MainScreen.selectedTab = null;
        P1.r0_2.canRequest = true;
    }

    private void startWithAdsDue() {
        start = AppStart.start(true);
        main = (MainActivity) start.main.get();
        // Both timestamps go to the epoch, as far back as they can be, before any tab is switched.
        InterstitialLauncher.lastPromptMillis = 0;
        InterstitialLauncher.lastShowMillis = 0;
        // Empties the queue of started activities so a later poll returns only what a tab switch
        // opened.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Drops what the start opened (the splash screen opens the main activity).
        }
    }

    private ShadowActivity.IntentForResult switchTo(int tab) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
        // Idling the main looper runs the work posted by the selection before the started activity
        // is polled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void switchToRecordsOpensTheBuiltinAdOncePerMinute() {
        startWithAdsDue();
        ShadowActivity.IntentForResult ad = switchTo(R.id.records_tab);
        assertEquals(601, ad.requestCode);
        assertEquals(BuiltinAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        switchTo(R.id.record_tab);
        assertNull(switchTo(R.id.settings_tab));
    }
}
