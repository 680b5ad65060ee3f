/*
 * Checks the drawer's two privacy entries under Robolectric. The privacy-options entry must be
 * visible only for privacy status 3, and opening it must log no consent warning. The
 * privacy-policy entry must start a view intent for the policy page. The consent singleton and the
 * privacy status are static, so each test clears the first before it starts and puts the second
 * back to 2 afterwards.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.os.Looper;

import com.galratec.main.MainActivity;
import com.galratec.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActionsTest {
    @Before
    public void freshProcess() {
        // Clearing the static instance makes the next app start build the consent object again,
        // rather than reuse one left by an earlier test.
        ConsentSingleton.instance = null;
    }

    @After
    public void defaults() {
        // The first test's loop leaves the status at 3; putting back 2 keeps later tests from
        // starting with the options entry shown.
        P1.r0_2.privacyStatus = 2;
    }

    @Test
    public void privacyOptionsEntryShowsOnlyWhileRequiredAndOpensTheForm() {
        MainActivity main = null;
        // Status 2 must hide the entry and 3 must show it. Each round clears the singleton so a
        // newly built consent object reads the new status. The activity from the last round
        // (status 3) is kept for the click below.
        for (int status : new int[]{2, 3}) {
            ConsentSingleton.instance = null;
            P1.r0_2.privacyStatus = status;
            main = (MainActivity) AppStart.start(true).main.get();
            // Opening the drawer without animation lets the entry's visibility be read at once.
            main.environment.navigation.drawer.openDrawer(8388611, false);
            assertEquals(status == 3, main.findViewById(R.id.nav_privacy_options).getVisibility() == View.VISIBLE);
        }
        // Earlier log lines are dropped, so only a warning raised by the click below can fail the
        // check.
        ShadowLog.clear();
        main.findViewById(R.id.nav_privacy_options).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form shows (the stand-in closes it at once) without a consent warning.
        assertTrue(ShadowLog.getLogsForTag("UmpConsent").isEmpty());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        Activity main = AppStart.start(true).main.get();
        main.findViewById(R.id.nav_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The policy click's view intent must carry the app's package name as a query parameter of
        // its data URI.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://provider.example/providers_interface/privacy_policy/?android_app_id=" + main.getPackageName(), page.getDataString());
    }
}
