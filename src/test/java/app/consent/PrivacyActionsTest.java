package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galratec.main.R;

import java.util.ArrayList;
import java.util.List;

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
        ConsentSingleton.instance = null;
    }

    @After
    public void defaults() {
        P1.r0_2.privacyStatus = 2;
    }

    private static List<String> consentWarnings(Activity main, int item) {
        ShadowLog.clear();
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UmpConsent")) {
            messages.add(log.msg);
        }
        return messages;
    }

    @Test
    public void privacyOptionsFormShowsOnlyWhenRequired() {
        Activity main = AppStart.start(true).main.get();
        assertEquals(List.of("3: Privacy options form is not required."), consentWarnings(main, R.id.nav_privacy_options));
        // Required: the form shows (and the stand-in closes it at once, without an error).
        P1.r0_2.privacyStatus = 3;
        assertTrue(consentWarnings(main, R.id.nav_privacy_options).isEmpty());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        Activity main = AppStart.start(true).main.get();
        main.findViewById(R.id.nav_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://provider.example/providers_interface/privacy_policy/?android_app_id=" + main.getPackageName(), page.getDataString());
    }
}
