/*
 * Coordinates ad consent. It owns a ConsentLoader that creates or drops the AdsInitializer, a
 * UmpConsentManager that runs the consent-information request and the form, and a ListenerRegistry
 * that receives the initializer. Results flow from UmpConsentManager through UmpCallback into the
 * loader, and the loader's callback, InitializerObserver, forwards the initializer to listeners or
 * releases them. Two flags are restored from SharedPreferences: privacy options required (default
 * false) and ads active (default true). requestConsent is the per-activity entry point.
 */
package app.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import P1.r0_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.AdsInitializer;
import app.ads.InterstitialLoader;
import app.ads.ListenerRegistry;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdConsentHelper {
    public final Context appContext;
    /**
     * Weak, so the helper does not keep a finished activity alive; DelayedActionRunnable sets it,
     * and the other runnables read it as a fallback.
     */
    public WeakReference<Activity> activityRef;
    /**
     * In-memory copy of KEY_ACTIVE; PreferenceRunnable updates it together with the stored value.
     */
    public final AtomicBoolean active;
    public final ListenerRegistry consentHolder;
    public final ConsentLoader consentLoader;
    public final Handler handler;
    /**
     * In-memory copy of KEY_PRIVACY_OPTIONS_REQUIRED; UmpCallback writes both.
     */
    public final AtomicBoolean privacyOptionsRequired;
    public final PreferenceStore store;
    public final UmpConsentManager umpManager;

    public AdConsentHelper(Handler handler, Context context, PreferenceStore preferenceStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.handler = handler;
        this.store = preferenceStore;
        // Keeping the application context means that no activity passed in as context is retained
        // by the helper.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.consentHolder = new ListenerRegistry();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "appContext");
        // The loader's callback has to exist before the loader is built, because every change in
        // consent state is reported through it.
        InitializerObserver initializerObserver = new InitializerObserver();
        this.consentLoader = new ConsentLoader(applicationContext, handler, preferenceStore, initializerObserver);
        this.umpManager = new UmpConsentManager(handler, new UmpCallback());
        SharedPreferences sharedPreferences = preferenceStore.preferences;
        this.privacyOptionsRequired = new AtomicBoolean(sharedPreferences.getBoolean("KEY_PRIVACY_OPTIONS_REQUIRED", false));
        this.active = new AtomicBoolean(sharedPreferences.getBoolean("KEY_ACTIVE", true));
    }


    /**
     * ConsentStateRunnable calls it with the privacy flag first and then consent; the first value
     * is persisted and the second is forwarded to the loader.
     */
    final class UmpCallback implements UmpConsentManager.ConsentCallback {
        UmpCallback() {
        }

        @Override
        public void onPrivacyOptionsRequired(boolean required) {
            AdConsentHelper.this.privacyOptionsRequired.set(required);
            // apply() writes to disk asynchronously; other readers see the new value at once
            // through the AtomicBoolean.
            AdConsentHelper.this.store.preferences.edit().putBoolean("KEY_PRIVACY_OPTIONS_REQUIRED", required).apply();
        }

        @Override
        public void onConsentUpdated(boolean canRequestAds) {
            AdConsentHelper.this.consentLoader.updateConsentState(canRequestAds);
        }
    }

    // Releases the registry when ads are disabled, otherwise hands the initializer to every listener once.
    final class InitializerObserver extends Lambda implements Function1 {
        InitializerObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            AdsInitializer adsInitializer = (AdsInitializer) o;
            if (adsInitializer == null) {
                AdConsentHelper.this.consentHolder.releaseAll();
            } else {
                ListenerRegistry registry = AdConsentHelper.this.consentHolder;
                // A non-null initResult means the listeners were already notified, so a later
                // initializer is ignored instead of being delivered twice.
                if (registry.initResult == null) {
                    registry.initResult = adsInitializer;
                    for (Map.Entry<Object, ListenerRegistry.Listener> entry : registry.listeners.entrySet()) {
                        entry.getValue().onInitialized(adsInitializer);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    public final void requestConsent(Activity activity) {
        // Interstitial loading is requested before any consent check. It therefore happens even
        // when ads are inactive or activity is null, provided an initializer already exists.
        AdsInitializer consent = this.consentLoader.consent;
        if (consent != null) {
            for (InterstitialLoader interstitialLoader : consent.loaders) {
                interstitialLoader.loadInterstitial();
            }
        }
        // Reads the stored KEY_ACTIVE rather than the in-memory flag; with a null activity, no
        // consent step runs.
        if (this.store.preferences.getBoolean("KEY_ACTIVE", true) && activity != null) {
            UmpConsentManager umpManager = this.umpManager;
            // After completion nothing runs. Once the info update has finished, the form is shown
            // unless one is already showing. Before that, the update is started unless one is
            // already in flight.
            if (!umpManager.completed) {
                if (umpManager.initialized) {
                    if (!umpManager.showingForm) {
                        r0_2 consentInformation = P1.a_2.a(activity).b();
                        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(activity)");
                        umpManager.showFormIfRequired(activity, consentInformation);
                    }
                } else if (!umpManager.requesting) {
                    // BooleanNoOpAction discards the immediate result; the outcome arrives later
                    // through the update listeners.
                    umpManager.loadConsentForm(activity, BooleanNoOpAction.instance);
                }
            }
        }
    }
}
