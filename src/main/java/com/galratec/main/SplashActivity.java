/*
 * Shows a splash layout and starts an audio service connection, then hands over to MainActivity.
 * launchMainActivity sets the shared enabled flag and, guarded by launched, starts MainActivity
 * once per splash instance and finishes the splash. When the flag is already set, onCreate and
 * onResume hand over at once; otherwise onResume posts LaunchRunnable after 250 ms. onPause drops
 * and unbinds the audio connection.
 */
package com.galratec.main;

import app.main.JsonUtilsKt;
import app.LaunchRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galratec.service.AudioService;

import androidx.appcompat.app.AppCompatActivity;

import app.serviceconnector.BaseServiceConnector;

import kotlin.Unit;

public final class SplashActivity extends AppCompatActivity {

    public boolean launched;

    public AudioService.ContextHandler audioService;

    public final void launchMainActivity() {
        // The flag is set before the launched guard, so a later splash skips straight to
        // MainActivity even if this one already launched.
        JsonUtilsKt.enabled = true;
        if (this.launched) {
            return;
        }
        this.launched = true;
        startActivity(new Intent(this, (Class<?>) MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips both the audio connection and setContentView.
        if (JsonUtilsKt.enabled) {
            launchMainActivity();
            return;
        }
        try {
            // Connection failures are logged, and audioService then stays null, so onPause has
            // nothing to unbind.
            AudioService.ContextHandler audio = new AudioService.ContextHandler(this, new Handler(Looper.getMainLooper()));
            if (!audio.started) {
                audio.started = true;
                audio.restart();
            }
            audio.setForeground(false);
            this.audioService = audio;
            Unit unit = Unit.INSTANCE;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        setContentView(R.layout.activity_splash);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The same connector is dropped from foreground, unbound if it was started, and then
            // cleared; onResume does not create a new one.
            BaseServiceConnector baseServiceConnector = audioService;
            if (baseServiceConnector != null) {
                baseServiceConnector.setForeground(false);
            }
            BaseServiceConnector serviceConnector = audioService;
            if (serviceConnector != null) {
                if (serviceConnector.started) {
                    serviceConnector.started = false;
                    (serviceConnector.serviceGetter).getClass();
                    serviceConnector.unbind();
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        audioService = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (JsonUtilsKt.enabled) {
            launchMainActivity();
        } else {
            // Posted on the main looper with a 250 ms delay instead of launching at once.
            new Handler(Looper.getMainLooper()).postDelayed(new LaunchRunnable(0, this), 250L);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back hands over to MainActivity instead of leaving the splash.
        launchMainActivity();
    }
    public static final int INITIAL_VALUE = 0;
}
