/*
 * Hosts the app's main screen and keeps one UiEnvironment, built in onCreate, that every later
 * lifecycle callback reads. onCreate picks the root navigation screen, attaches the drawer menu
 * controller and may load a consent form. Back presses, pause, resume and saved state go to the
 * current destination's screen. Activity and permission results go to callbacks registered by
 * request code. onStart sets reviewPending, and onResume uses it, together with the ad result
 * holder's pending flag, to either launch a purchase or check whether an in-app review is due.
 */
package com.galratec.main;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.main.DrawerController;
import app.main.FlagReader;
import app.NavMenuController;
import app.main.UiEnvironment;

import callbacks.ConsentCallback;

import listeners.AdResultListener;

import app.recorder.PermissionsScreen;

import app.review.InAppReviewManager;

import ads.AdRegistry;
import ads.AdResultHolder;
import ads.BuiltinAd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import billing.PurchaseSnapshot;

import purchase.BillingConnection;
import billing.purchase.PurchaseFlow;
import purchase.PurchaseRestorer;
import purchase.PurchaseStatus;

import app.runtime.CallbackRegistry;
import app.runtime.Cancelable;

import app.consent.AdConsentHelper;
import app.consent.DelayedActionRunnable;

import app.serviceconnector.BaseServiceConnector;

import ui.navigation.Destination;
import ui.navigation.NavigationController;
import ui.navigation.NavigationScreen;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity {

    /**
     * onResume reads and clears its pending flag; when the flag was set, the purchase flow is
     * launched and the review check for that resume is skipped.
     */
    public final AdResultHolder resultHolder = new AdResultHolder();

    /**
     * Set on every onStart and cleared in onResume, so the review check runs at most once per
     * start of the activity.
     */
    public boolean reviewPending;

    /**
     * Null until onCreate assigns it; onResume throws if it is still unset when a review check
     * runs.
     */
    public InAppReviewManager inAppReview;

    /**
     * Null until onCreate assigns it; each callback that reads it throws if it runs before
     * onCreate.
     */
    public UiEnvironment environment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // The callback registered for this request code runs first, before ad handling and the
        // super call, whatever the result code.
        CallbackRegistry.Callback cb =
                environment.settings.callbacks.get(requestCode);
        if (cb != null) {
            cb.invoke();
        }
        final AdResultHolder handler = this.resultHolder;
        handler.getClass();
        // Result of the built-in ad screen
        if (requestCode == 601 && resultCode == -1) {
            // Reads an index into AdRegistry.ads, falling back to -1 when the intent or extra is
            // missing; -1 then fails the range check below.
            int actionId = data == null ? -1
                    : data.getIntExtra("com.mawges.BuiltinAdActivity.result.index", -1);
            BuiltinAd builtinAd = null;
            ArrayList list = AdRegistry.ads;
            Intrinsics.checkNotNullParameter(list, "<this>");
            // Bounds check on the index: with three registered ads, only 0 to 2 pick an ad; -1 or
            // 3 leave builtinAd null and no action runs.
            if (actionId >= 0 && actionId <= list.size() - 1) {
                builtinAd = (BuiltinAd) list.get(actionId);
            }
            if (builtinAd != null) {
                AdResultListener listener = new AdResultListener(handler);
                builtinAd.action.run(listener);
            }
        }
        // The superclass sees the result only after the registry callback and the ad dispatch have
        // run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        // 8388611 is the start edge gravity
        boolean drawerOpen = nav.drawer.isDrawerOpen(8388611);
        NavigationController navigation = nav.toggle;
        // While the drawer is open, back only closes it and never reaches the screen or finishes
        // the activity.
        if (drawerOpen) {
            DrawerLayout drawer = nav.drawer;
            if (drawer.isDrawerOpen(8388611)) {
                drawer.closeDrawers();
            }
            return;
        }
        Destination current = navigation.current;
        // The current screen can take the back press by returning true; the activity finishes only
        // when there is no destination or the screen declines.
        if (current != null && (current.getScreen().onBackPressed())) {
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure adding the window flag is logged and ignored so the layout and environment
        // setup still run.
        try {
            getWindow().addFlags(128);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        setContentView(R.layout.main_activity_layout);
        this.inAppReview = new InAppReviewManager(this);
        this.environment = new UiEnvironment(this);

        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;

        NavigationController navigation = nav.toggle;
        navigation.getClass();
        Bundle state;
        // Reads the bundle that onSaveInstanceState stores under the same key; it is null on a
        // fresh launch or when nothing was saved.
        if (savedInstanceState == null) {
            state = null;
        } else {
            state = savedInstanceState.getBundle("com.galratec.navigation.state");
        }
        // The permission screen is the default root; once recording permission is granted, it is
        // swapped for the destination produced by its root entry.
        PermissionsScreen screen = new PermissionsScreen(environment);
        NavigationScreen current = screen;
        AppCompatActivity context = screen.env.activity;
        screen.permissionHelper.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Skip the permission screen once audio recording is allowed
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            current = screen.rootEntry.destination.invoke();
        }
        // With saved state, the chosen screen rebuilds itself from the bundle; without it, the
        // chosen screen is used as is.
        navigation.setRoot(state == null ? current : current.restoreState(state));
        NavMenuController nav2 = new NavMenuController();
        View findViewById =
                nav.drawer.findViewById(R.id.navView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "drawer.findViewById(R.id.navView)");
        // Any earlier attachment is cancelled before the controller is marked attached and bound
        // to navView.
        if (nav2.attached) {
            nav2.cancel();
        }
        nav2.attached = true;
        nav2.attach(findViewById, environment);
        // Stored as the drawer listener so that onDestroy can cancel it and onResume can reach its
        // purchase flow.
        nav.listener = nav2;
        AdConsentHelper adPipeline = environment.pipeline;
        adPipeline.getClass();
        // The consent form is only loaded while the pipeline's active flag is set.
        if (adPipeline.active.get()) {
            adPipeline.umpManager.loadConsentForm(this,
                    new ConsentCallback(1, adPipeline));
        }
    }

    @Override
    public final void onDestroy() {
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        // Teardown clears navigation, cancels the menu controller, unbinds the audio service if it
        // was started and releases UI data, all before super.onDestroy.
        nav.toggle.clear();
        Cancelable f = nav.listener;
        if (f != null) {
            f.cancel();
        }
        BaseServiceConnector c = environment.audio;
        // Clearing started before unbinding means a second teardown skips the unbind.
        if (c.started) {
            c.started = false;
            (c.serviceGetter).getClass();
            c.unbind();
        }
        environment.uiData.release();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        NavigationController navigation = nav.toggle;
        // resumed is cleared before the screen's onPause runs, so the navigation controller
        // already reports not resumed during that call.
        navigation.resumed = false;
        Destination current = navigation.current;
        if (current != null) {
            current.getScreen().onPause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        CallbackRegistry registry = environment.settings;
        registry.getClass();
        // Only a listener registered for this request code is told; with none, the result goes
        // only to the superclass.
        CallbackRegistry.PermissionListener listener =
                registry.permissionListeners.get(requestCode);
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        // Does nothing beyond the superclass and the environment check; the navigation state is
        // restored in onCreate instead.
        nav.getClass();
    }

    @Override
    public final void onResume() {
        super.onResume();
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        NavMenuController f = nav.listener;
        if (f != null) {
            PurchaseFlow purchaseFlow = f.purchaseFlow;
            if (purchaseFlow != null) {
                PurchaseStatus pStatus = purchaseFlow.billingLauncher;
                // With no billing session yet, a connection is attempted and failures are logged;
                // with a connected session, purchases are restored from the latest snapshot if
                // there is one; a session that is not connected is left alone.
                if (pStatus.session == null) {
                    try {
                        pStatus.connect();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else if (pStatus.connected) {
                    BillingConnection connection;
                    PurchaseRestorer restorer = new PurchaseRestorer(connection = pStatus.billing);
                    PurchaseSnapshot snapshot = connection.purchases.getValue();
                    if (snapshot != null) {
                        restorer.restore(snapshot);
                    }
                }
            }
        }
        NavigationController navigation = nav.toggle;
        // resumed is set before the screen's onResume runs, mirroring onPause.
        navigation.resumed = true;
        Destination current = navigation.current;
        if (current != null) {
            current.getScreen().onResume();
        }
        setVolumeControlStream(3);
        AdResultHolder resultHolderLocal = this.resultHolder;
        // Read then cleared, so one ad result triggers at most one purchase launch; it also clears
        // reviewPending, so no review is requested on that resume.
        boolean val = resultHolderLocal.pending;
        resultHolderLocal.pending = false;
        if (val) {
            this.reviewPending = false;
            UiEnvironment environment1 = this.environment;
            if (environment1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("env");
                throw null;
            }
            NavMenuController f2 = environment1.navigation.listener;
            if (f2 != null) {
                PurchaseFlow purchaseFlow2 = f2.purchaseFlow;
                if (purchaseFlow2 != null) {
                    purchaseFlow2.launchPurchase();
                }
            }
        }
        if (this.reviewPending) {
            this.reviewPending = false;
            InAppReviewManager inAppReviewManager = this.inAppReview;
            if (inAppReviewManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inAppReview");
                throw null;
            }
            FlagReader flagReader = new FlagReader();
            SharedPreferences sharedPreferences = inAppReviewManager.preferences;
            // Zero means no time is stored yet. Example: the first check at time T stores T +
            // 86400000; a later check after that moment requests a review, and failures there are
            // only logged.
            long current2 = sharedPreferences.getLong("KEY_NEXT", 0L);
            if (current2 == 0) {
                // First visit: ask for a review no earlier than one day later
                sharedPreferences.edit().putLong("KEY_NEXT", System.currentTimeMillis() + 86400000L)
                        .apply();
            } else if (current2 < System.currentTimeMillis()) {
                try {
                    inAppReviewManager.requestReview(flagReader);
                    Unit unit2 = Unit.INSTANCE;
                } catch (Throwable t2) {
                    t2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        DrawerController nav = environment.navigation;
        nav.getClass();
        Destination current = nav.toggle.current;
        // The current screen's state is stored under the key that onCreate reads; with no
        // destination or a null bundle, nothing is written.
        Bundle bundle = current == null ? null : current.getScreen().saveState(null);
        if (bundle != null) {
            outState.putBundle("com.galratec.navigation.state", bundle);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // The audio connector is marked foreground from onStart until onStop clears it.
        environment.audio.setForeground(true);
        AdConsentHelper consentHelper = environment.pipeline;
        consentHelper.getClass();
        AppCompatActivity activity = environment.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Posted to the consent helper's handler, so the delayed action runs after onStart has
        // returned.
        consentHelper.handler.post(new DelayedActionRunnable(0, consentHelper, activity));
        this.reviewPending = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        UiEnvironment environment = this.environment;
        if (environment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        environment.audio.setForeground(false);
    }

    public static final int DEFAULT_VALUE = 0;
}
