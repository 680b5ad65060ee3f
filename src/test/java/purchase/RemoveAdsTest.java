package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.consent.ConsentSingleton;

import com.galratec.main.MainActivity;
import com.galratec.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppStart;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    @Before
    public void freshConsentHelper() {
        ConsentSingleton.instance = null;
    }

    @Test
    public void removeAdsShowsNotReadyWithoutAConnectionElseTheRefusedFlow() {
        AppStart start = AppStart.start(true);
        MainActivity main = (MainActivity) start.main.get();
        PurchaseStatus billing = main.environment.navigation.listener.purchaseFlow.billingLauncher;
        assertTrue(billing.connected);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav_remove_ads).getVisibility());

        // The built-in ad's call to action, after the connection was lost: the resume connects
        // again, but the purchase it launches finds no client yet.
        billing.onBillingServiceDisconnected();
        main.onActivityResult(601, Activity.RESULT_OK, new Intent().putExtra("com.mawges.BuiltinAdActivity.result.index", 0));
        start.main.pause().resume();
        assertEquals("Google Play connection not ready yet. Please try again.", ShadowToast.getTextOfLatestToast());

        // Connected, the drawer entry launches the flow, which the stand-in refuses: no toast.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.nav_remove_ads).performClick();
        assertTrue(billing.connected);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
