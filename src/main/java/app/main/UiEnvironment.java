/*
 * Bundles per-activity UI services, all built in the constructor: a main-thread handler, a serial
 * executor, a callback registry, the drawer controller, a process-wide consent helper and an audio
 * service handler. The activity's layout must already be set, because a missing root view makes
 * the null check throw.
 */
package app.main;

import com.galratec.main.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.consent.AdConsentHelper;
import app.consent.ConsentSingleton;
import app.consent.PreferenceStore;
import app.playback.bridge.PlaybackHubImpl;
import app.runtime.CallbackRegistry;

import com.galratec.service.AudioService;

import androidx.appcompat.app.AppCompatActivity;
import executors.SerialExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class UiEnvironment {
    public final AppCompatActivity activity;
    public final Handler handler;
    public final SerialExecutor uiData;
    public final CallbackRegistry settings;
    public final DrawerController navigation;
    public final AdConsentHelper pipeline;
    public final AudioService.ContextHandler audio;

    public UiEnvironment(final AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.uiData = new SerialExecutor("UIEnvData");
        this.settings = new CallbackRegistry();
        final View viewById = activity.findViewById(R.id.mainActivityRoot);
        Intrinsics.checkNotNullExpressionValue(viewById, "activity.findViewById(R.id.mainActivityRoot)");
        this.navigation = new DrawerController(viewById);
        final AdConsentHelper consentHelper;
        // The consent helper is shared by all environments
        synchronized (ConsentSingleton.lock) {
            // The helper is created lazily under the lock, so environments built at the same time
            // still get one instance. The handler and activity of the first caller are the ones
            // passed to its constructor.
            if (ConsentSingleton.instance == null) {
                // Preferences get the application context, which outlives this activity.
                final Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                ConsentSingleton.instance = new AdConsentHelper(this.handler, activity, new PreferenceStore(applicationContext));
            }
            consentHelper = ConsentSingleton.instance;
            Intrinsics.checkNotNull(consentHelper);
        }
        this.pipeline = consentHelper;
        this.audio = new AudioService.ContextHandler(activity, this.handler);
        // started is set before restart, so restart runs only when the flag was still false.
        if (!this.audio.started) {
            this.audio.started = true;
            this.audio.restart();
        }
    }

    public final PlaybackHubImpl getAudioState() {
        return this.audio.serviceGetter;
    }
}
