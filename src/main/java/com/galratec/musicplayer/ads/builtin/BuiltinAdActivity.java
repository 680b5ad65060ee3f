/*
 * Shows one entry from AdRegistry.ads as a full-screen ad and runs a countdown on its close
 * button. The ad is picked by an index passed in the intent, with the first entry as the fallback.
 * updateCountdown shows the remaining seconds and posts a CountdownTick every 100 ms until
 * launchRealtime is reached; it then swaps in a close icon and sets countdownDone. That flag
 * controls both the back key and further countdown work, and onDestroy sets it too.
 */
package com.galratec.musicplayer.ads.builtin;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import builtinads.AdClickListener;
import builtinads.AdContent;
import ads.AdRegistry;
import ads.BuiltinAd;
import builtinads.CountdownTick;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.galratec.musicplayer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ui.navigation.ClickHandler;

public final class BuiltinAdActivity extends AppCompatActivity {
    /**
     * Set once the countdown reaches zero or the activity is destroyed; while it is false, back
     * presses are ignored and updateCountdown keeps working.
     */
    public boolean countdownDone;

    public final void updateCountdown(Handler handler) {
        if (this.countdownDone) {
            return;
        }
        MaterialButton materialButton = (MaterialButton) findViewById(R.id.adCountdown);
        // Milliseconds left until launchRealtime; zero or below means the countdown is over.
        long nanoTime = launchRealtime - SystemClock.elapsedRealtime();
        if (nanoTime > 0) {
            // Remaining seconds, rounded and clamped to the int range.
            double seconds = Math.nextUp(nanoTime / 1000.0d);
            if (Double.isNaN(seconds)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Worked example: 2500 ms gives 2.5, which nextUp nudges just above, so Math.round
            // yields 3; 1400 ms gives 1. Clamping stops very large values from wrapping when the
            // long is narrowed to int.
            int rounded = seconds > 2.147483647E09 ? Integer.MAX_VALUE
                    : seconds < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(seconds);
            materialButton.setIcon(null);
            materialButton.setText(String.valueOf(rounded));
            // Schedules a CountdownTick holding this activity and the same handler, 100 ms later;
            // the finished branch below posts nothing, so scheduling stops there.
            handler.postDelayed(new CountdownTick(0, this, handler), 100L);
            return;
        }
        materialButton.setIconResource(R.drawable.ic_ad_close);
        materialButton.setText("");
        this.countdownDone = true;
    }

    /**
     * Elapsed-realtime instant at which the countdown ends, set here to class-load time; being
     * public and static, it is shared by every instance.
     */
    public static long launchRealtime = SystemClock.elapsedRealtime();
    public static final int defaultIndex = 0;

    @Override
    public final void onBackPressed() {
        // Until the countdown finishes the back key does nothing, because super.onBackPressed is
        // never called; afterwards the activity closes with no exit animation.
        if (this.countdownDone) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_5_scene);
        int defaultIndex2 = -1;
        Intent intent = getIntent();
        if (intent != null) {
            defaultIndex2 = intent.getIntExtra("com.mawges.BuiltinAdActivity.start.index", -1);
        }
        ArrayList builtinItems = AdRegistry.ads;
        Intrinsics.checkNotNullParameter(builtinItems, "<this>");
        BuiltinAd adItem;
        // Only an index inside 0..size-1 selects an ad; the -1 default or any out-of-range value
        // falls back to entry 0, so the registry must hold at least one ad.
        if (new IntRange(0, builtinItems.size() - 1).contains(defaultIndex2)) {
            adItem = (BuiltinAd) builtinItems.get(defaultIndex2);
        } else {
            adItem = null;
        }
        if (adItem == null) {
            adItem = (BuiltinAd) builtinItems.get(0);
        }
        ((ImageView) findViewById(R.id.adMockImageView)).setImageResource(adItem.content.getImageResource(this));
        Button button = (Button) findViewById(R.id.adCallToActionButton);
        AdContent adContent = adItem.content;
        button.setText(adContent.getCallToAction(this));
        ((Button) findViewById(R.id.adCallToActionButton)).setOnClickListener(new AdClickListener(adItem, this));
        TextView textView = (TextView) findViewById(R.id.adPriceTextView);
        String c2 = adContent.getPrice(this);
        // A null price hides the view with GONE (8) so it takes no space; otherwise it is made
        // VISIBLE (0) and filled in.
        if (c2 == null) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(c2);
        }
        ((TextView) findViewById(R.id.adBodyTextView)).setText(adContent.getBody(this));
        ((Button) findViewById(R.id.adCountdown)).setOnClickListener(new ClickHandler(1, this));
        // A main-looper handler, so the posted ticks run on the UI thread; the first
        // updateCountdown call draws the starting value at once.
        final Handler handler = new Handler(Looper.getMainLooper());
        updateCountdown(handler);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Marks the countdown done so any later updateCountdown call returns before touching
        // views; callbacks already posted to the handler are not removed.
        this.countdownDone = true;
    }
}
