/*
 * Starts the app with the consent stub set three ways and checks the helper's end state: consent
 * given starts an interstitial load, consent refused leaves ads off with privacy options required,
 * a failed update leaves the manager neither requesting nor completed.
 */
package app.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.AdsInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ConsentAtStartTest {
    @Before
    public void freshProcess() {
        // Clearing the singleton makes each start build a new consent helper instead of reusing
        // the last test's.
        ConsentSingleton.instance = null;
    }

    @After
    public void defaults() {
        // Puts the stub back to allowing requests with status 2 and working updates, which the
        // first test relies on.
        P1.r0_2.canRequest = true;
        P1.r0_2.privacyStatus = 2;
        P1.r0_2.updateFails = false;
    }

    @Test
    public void consentAllowsAdsAndAnInterstitialLoadStarts() {
        AppStart.start(true);
        AdConsentHelper helper = ConsentSingleton.instance;
        assertTrue(helper.umpManager.completed);
        AdsInitializer ads = helper.consentLoader.consent;
        assertNotNull(ads);
        assertSame(ads, helper.consentHolder.initResult);
        // The loader starts 60 s in the past; a load moved it to now.
        assertTrue(System.currentTimeMillis() - ads.interstitialLoader.lastLoadMillis < 30000);
    }

    @Test
    public void withoutConsentTheFormClosesAndNoAdsStart() {
        P1.r0_2.canRequest = false;
        P1.r0_2.privacyStatus = 3;
        AppStart.start(true);
        AdConsentHelper helper = ConsentSingleton.instance;
        assertTrue(helper.umpManager.completed);
        assertTrue(helper.privacyOptionsRequired.get());
        assertNull(helper.consentLoader.consent);
    }

    @Test
    public void aFailedUpdateEndsTheRequestSoTheNextStartRetries() {
        P1.r0_2.updateFails = true;
        AppStart.start(true);
        UmpConsentManager manager = ConsentSingleton.instance.umpManager;
        // Neither flag set means the failed request ended without completing, so a later start can
        // ask again.
        assertFalse(manager.requesting);
        assertFalse(manager.completed);
    }
}
