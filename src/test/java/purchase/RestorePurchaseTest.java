/*
 * Checks that an owned remove-ads purchase, set on the test BillingClient before start, turns ads
 * off at start and hides the drawer entry. It also checks that a later pause and resume keeps them
 * off. Setup clears the consent singleton so the app builds a new helper, and teardown clears the
 * test purchases.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.consent.AdConsentHelper;
import app.consent.ConsentSingleton;

import com.android.billingclient.api.BillingClient;
import com.galratec.main.MainActivity;
import com.galratec.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class RestorePurchaseTest {
    @Before
    public void freshConsentHelper() {
        // Clearing the static instance makes this test's start create its own consent helper.
        ConsentSingleton.instance = null;
    }

    @After
    public void noPurchases() {
        // Called with no purchases so none carries into the next test.
        BillingClient.setTestPurchases();
    }

    @Test
    public void anOwnedRemoveAdsPurchaseTurnsAdsOffAndHidesTheEntry() {
        BillingClient.setTestPurchases(ProductLoader.REMOVE_ADS);
        AppStart start = AppStart.start(true);
        MainActivity main = (MainActivity) start.main.get();
        AdConsentHelper ads = main.environment.pipeline;
        assertFalse(ads.active.get());
        // The stored flag reads false despite a true default, so it was written, not merely
        // absent.
        assertFalse(ads.store.preferences.getBoolean("KEY_ACTIVE", true));
        assertEquals(View.GONE, main.findViewById(R.id.nav_remove_ads).getVisibility());

        // A later resume restores from the kept snapshot and keeps ads off.
        start.main.pause().resume();
        // Idling lets work posted by the resume finish before active is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.active.get());
    }
}
