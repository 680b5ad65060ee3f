/*
 * Checks the built-in interstitial ad. launch asks InterstitialLauncher to show an ad from a plain
 * host activity and then builds BuiltinAdActivity from the intent it captured. The test reads the
 * ad's texts and follows its close countdown on the main looper's clock. Neither back nor the
 * button closes the ad until the countdown ends.
 */
package com.galratec.musicplayer.ads.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialLauncher;

import com.galratec.main.R;
import com.google.android.material.button.MaterialButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BuiltinAdActivityTest {

    /** The built-in ad as InterstitialLauncher opens it: request 601, the least-shown ad's index. */
    private BuiltinAdActivity launch() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // lastShowMillis is reset so a value left by an earlier call does not affect whether
        // showInterstitial starts the ad.
        InterstitialLauncher.lastShowMillis = 0;
        InterstitialLauncher.showInterstitial(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The started intent is only recorded, not run, so the ad activity is built from it
        // explicitly.
        assertEquals(601, started.requestCode);
        return Robolectric.buildActivity(BuiltinAdActivity.class, started.intent).setup().get();
    }

    @Test
    public void showsTheAdAndCountsDownBeforeItCanBeClosed() {
        BuiltinAdActivity ad = launch();
        assertEquals(ad.getText(R.string.ad_remove_ads_body), ((TextView) ad.findViewById(R.id.adBodyTextView)).getText().toString());
        assertEquals(ad.getText(R.string.ad_remove_ads_cta), ((TextView) ad.findViewById(R.id.adCallToActionButton)).getText().toString());
        // This ad shows no price.
        assertEquals(View.GONE, ad.findViewById(R.id.adPriceTextView).getVisibility());
        MaterialButton countdown = ad.findViewById(R.id.adCountdown);
        // The countdown starts at 2 and has no icon.
        assertEquals("2", countdown.getText().toString());
        assertNull(countdown.getIcon());

        // One second of looper time moves the count from 2 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", countdown.getText().toString());
        // Back and a click during the countdown are both ignored: the activity keeps running.
        ad.onBackPressed();
        countdown.performClick();
        assertFalse(ad.isFinishing());

        // Another 1100 ms carries the clock past 2000 ms in total. The text then turns empty and
        // an icon appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("", countdown.getText().toString());
        assertNotNull(countdown.getIcon());
        // Once the countdown is over, a click finishes the ad.
        countdown.performClick();
        assertTrue(ad.isFinishing());
    }
}
