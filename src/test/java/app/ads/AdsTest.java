package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.consent.AdConsentHelper;
import app.recorder.MainScreen;
import app.consent.ConsentSingleton;

import com.android.billingclient.api.BillingClient;
import com.galratec.main.MainActivity;
import com.galratec.main.R;
import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import purchase.ProductLoader;
import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppStart start;
    private MainActivity main;

    @Before
    public void freshProcess() {
        ConsentSingleton.instance = null;
        MainScreen.selectedTab = null;
        P1.r0_2.canRequest = true;
    }

    @After
    public void defaults() {
        P1.r0_2.canRequest = true;
        BillingClient.setTestPurchases();
    }

    private void startWithAdsDue() {
        start = AppStart.start(true);
        main = (MainActivity) start.main.get();
        InterstitialLauncher.lastPromptMillis = 0;
        InterstitialLauncher.lastShowMillis = 0;
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Drops what the start opened (the splash screen opens the main activity).
        }
    }

    private ShadowActivity.IntentForResult switchTo(int tab) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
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

    @Test
    public void callToActionLaunchesTheRemoveAdsPurchase() {
        startWithAdsDue();
        // Without a billing connection the launched purchase says so in a toast.
        main.environment.navigation.listener.purchaseFlow.billingLauncher.onBillingServiceDisconnected();
        ShadowActivity.IntentForResult started = switchTo(R.id.records_tab);
        BuiltinAdActivity ad = Robolectric.buildActivity(BuiltinAdActivity.class, started.intent).setup().get();
        ad.findViewById(R.id.adCallToActionButton).performClick();
        assertTrue(ad.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        start.main.pause().resume();
        assertEquals("Google Play connection not ready yet. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerContainerWaitsForTheAdSystem() {
        startWithAdsDue();
        AdConsentHelper helper = ConsentSingleton.instance;
        AdContainerController banner = (AdContainerController) helper.consentHolder.listeners.keySet().iterator().next();
        assertSame(main.findViewById(R.id.adContainerLayout), banner.container);
        assertFalse(banner.isBlocked);
    }

    @Test
    public void ownedRemoveAdsStopsAdsAndReleasesTheBanner() {
        BillingClient.setTestPurchases(ProductLoader.REMOVE_ADS);
        startWithAdsDue();
        AdConsentHelper helper = ConsentSingleton.instance;
        assertNull(helper.consentLoader.consent);
        assertTrue(helper.consentHolder.listeners.isEmpty());
        assertNull(switchTo(R.id.records_tab));
    }

    @Test
    public void aBannerThatNeverStartedIsReleasedWithItsScreen() {
        P1.r0_2.canRequest = false;
        startWithAdsDue();
        AdConsentHelper helper = ConsentSingleton.instance;
        assertEquals(1, helper.consentHolder.listeners.size());
        start.main.pause().stop().destroy();
        assertTrue(helper.consentHolder.listeners.isEmpty());
    }
}
