/*
 * Root screen with a bottom bar that switches between a home, a settings and a records tab.
 * onViewCreated subscribes to audio state: running state and ad-free status go into static
 * AdFlags, and errors appear as snackbars limited to one every two seconds. It then wires the bar
 * so that every selection, including the first, passes through selectTab. selectTab swaps the
 * shown destination and, on a real switch into records or settings, posts an interstitial attempt
 * through the consent helper. The last tab chosen is kept in a static field, so a new MainScreen
 * opens on the same tab.
 */
package app.recorder;

import com.galratec.main.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdContainerController;
import app.ads.AdsInitializer;
import app.ads.InterstitialLauncher;
import app.ads.InterstitialLoader;
import app.ads.InterstitialReloadTask;
import app.consent.AdConsentHelper;
import app.consent.PendingActionRunnable;
import app.context.HubCallbacks;
import app.main.UiEnvironment;
import app.playback.bridge.PlaybackHub;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import flags.AdFlags;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.runstate.RunState;
import ui.navigation.Destination;
import ui.navigation.EffectPipeline;
import ui.navigation.LayoutSpec;
import ui.navigation.NavHost;
import ui.navigation.NavigationBar;
import ui.navigation.Screen;
import ui.navigation.TabNavHost;
import ui.navigation.TabScreen;

public final class MainScreen extends TabScreen<View> {
    /**
     * Static, so it outlives this instance. onViewCreated reads it to choose the initial tab, and
     * it falls back to home when null.
     */
    public static TabScreen.Tab selectedTab;
    /**
     * The tab last passed to selectTab. null means the next selection is the first one and never
     * shows an ad.
     */
    public TabScreen.Tab currentTab;
    /**
     * Subscription returned when the audio-state callbacks were registered. attach runs on
     * onDestroyView and registerListener on onResume.
     */
    public PlaybackHub adSubscription;
    public BottomNavigationView bottomNav;
    public AdContainerController adBanner;
    public final LayoutSpec layout = new LayoutSpec(R.layout.main_screen);
    public final TabScreen.Tab homeTab;
    public final TabScreen.Tab settingsTab;
    public final TabScreen.Tab recordsTab;
    /**
     * Uptime of the last error shown. It starts 2000 ms in the past so that the first error is
     * never dropped.
     */
    public long lastErrorTime;

    public MainScreen(UiEnvironment env) {
        super(env);
        Intrinsics.checkNotNullParameter(env, "env");
        this.homeTab = new TabScreen.Tab(R.id.record_tab, new HomeTabFactory(env, this));
        this.settingsTab = new TabScreen.Tab(R.id.settings_tab, new SettingsTabFactory(env));
        this.recordsTab = new TabScreen.Tab(R.id.records_tab, new RecordsTabFactory(env));
        this.lastErrorTime = SystemClock.uptimeMillis() - 2000;
        // The bar's selection restored from saved state goes through selectTab too, and shows no ad.
        getListeners().add(new EffectPipeline() {
            @Override
            public void saveState() {
            }

            @Override
            public void restoreState() {
                // With currentTab cleared, re-applying the bar's current item counts as a first
                // selection and skips the ad check.
                currentTab = null;
                bottomNav.setSelectedItemId(bottomNav.getSelectedItemId());
            }
        });
    }

    /**
     * Static helper that receives the instance explicitly.
     */
    public static final void showError(MainScreen this$0, View view, String error) {
        this$0.getClass();
        long now = SystemClock.uptimeMillis();
        // Errors are shown at most once every two seconds
        if (Math.abs(now - this$0.lastErrorTime) < 2000) {
            return;
        }
        // The time is stored before a parent is searched for. An error that ends in the exception
        // below still starts a new two-second window.
        this$0.lastErrorTime = now;
        String string = view.getContext().getString(R.string.error);
        Intrinsics.checkNotNullExpressionValue(string, "view.context.getString(R.string.error)");
        String message = string + ": " + error;
        ViewGroup viewGroup = null;
        // Walks up from view. A CoordinatorLayout ends the walk. A FrameLayout with id android.R.id.content
        // also ends it. Any other FrameLayout is kept, and a higher one replaces it.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                // A FrameLayout is kept as a fallback. The walk goes on in case a
                // CoordinatorLayout or the content frame sits higher up.
                viewGroup = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
            if (view == null) {
                break;
            }
        }
        if (viewGroup != null) {
            Snackbar.make(viewGroup, message, Snackbar.LENGTH_SHORT).setAction(viewGroup.getContext().getText(R.string.ok), new IgnoreClickListener()).show();
            return;
        }
        // Reached only when the walk found neither a CoordinatorLayout nor any FrameLayout. The
        // onError caller catches this exception.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    @Override
    public final void configureNav(NavigationBar nav) {
        Intrinsics.checkNotNullParameter(nav, "nav");
        nav.setBackVisible(false);
    }

    @Override
    public final String getTitle() {
        return "Main";
    }

    @Override
    public final boolean onBackPressed() {
        BottomNavigationView bottomNavigationView = this.bottomNav;
        if (bottomNavigationView != null) {
            int id = bottomNavigationView.getSelectedItemId();
            TabScreen.Tab aVar = this.homeTab;
            if (id != aVar.id) {
                bottomNavigationView.setSelectedItemId(aVar.id);
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public final LayoutSpec getLayout() {
        return this.layout;
    }

    @Override
    public final void onViewCreated(NavHost<? super NavigationBar, ? super Screen> host, View view) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(host, view);
        UiEnvironment uiEnvironment = this.env;
        uiEnvironment.navigation.getClass();
        // Registers the audio-state callbacks. The returned value is kept so that onDestroyView
        // and onResume can act on it.
        PlaybackHub createComposite = (PlaybackHub) uiEnvironment.getAudioState().register(new HubCallbacks(0) {
            @Override
            public final void onStateChanged(RunState playerState) {
                // selectTab's interstitial action reads this flag when it runs, so no interstitial
                // is shown while audio is running.
                AdFlags.playing = playerState.isRunning();
            }

            @Override
            public final void onError(String str) {
                try {
                    // A null error is shown as the localized "unknown" text.
                    if (str == null) {
                        str = MainScreen.this.env.activity.getString(R.string.unknown);
                        Intrinsics.checkNotNullExpressionValue(str, "env.activity.getString(R.string.unknown)");
                    }
                    // The snackbar is anchored by walking up from this screen's view.
                    MainScreen.showError(MainScreen.this, view, str);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            @Override
            public final void onAdFreeChanged(boolean z) {
                // Also read by the interstitial action. An ad-free state suppresses interstitials.
                AdFlags.adFree = z;
            }
        });
        this.adSubscription = createComposite;
        // Cleared so that the initial selection below shows no ad.
        this.currentTab = null;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.bottom_nav);
        this.bottomNav = bottomNavigationView;
        Intrinsics.checkNotNull(bottomNavigationView);
        // The listener is set before the item is selected, so the initial selection reaches
        // selectTab and builds the tab's destination.
        bottomNavigationView.setOnNavigationItemSelectedListener(new ForwardingListener(this));
        BottomNavigationView bottomNavigationView2 = this.bottomNav;
        Intrinsics.checkNotNull(bottomNavigationView2);
        TabScreen.Tab aVar = selectedTab;
        // Restores the tab from the last MainScreen if one was chosen, otherwise selects home.
        bottomNavigationView2.setSelectedItemId(aVar != null ? aVar.id : this.homeTab.id);
        View findViewById2 = view.findViewById(R.id.adContainerLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.adContainerLayout)");
        FrameLayout frameLayout = (FrameLayout) findViewById2;
        AdConsentHelper adConsentHelper = uiEnvironment.pipeline;
        // Creates the banner for the ad container. onDestroyView hides it again.
        this.adBanner = new AdContainerController(adConsentHelper, frameLayout);
    }

    @Override
    public final void onDestroyView(NavHost<? super NavigationBar, ? super Screen> host, View view) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs before super.onDestroyView, while this screen's fields are still set.
        PlaybackHub playbackHub = this.adSubscription;
        if (playbackHub != null) {
            playbackHub.attach();
        }
        AdContainerController adContainerController = this.adBanner;
        if (adContainerController != null) {
            adContainerController.hideAd();
        }
        super.onDestroyView(host, view);
    }

    @Override
    public final void onResume() {
        // Marks the tab host resumed and forwards onResume to the destination it currently shows,
        // if any.
        TabNavHost tabNavHost = this.tabHost;
        if (tabNavHost != null) {
            tabNavHost.resumed = true;
            Destination destination = tabNavHost.current;
            if (destination != null) {
                destination.getScreen().onResume();
            }
        }
        PlaybackHub playbackHub = this.adSubscription;
        if (playbackHub != null) {
            playbackHub.registerListener();
        }
    }

    /**
     * Shows an ad only on a real switch into the records or settings tab. currentTab and
     * selectedTab always change. The destination is shown only when it differs from shownTab and
     * tabHost exists.
     */
    public final void selectTab(TabScreen.Tab tab) {
        NavHost nav;
        TabScreen.Tab aVar = this.currentTab;
        int i = tab.id;
        // Only the records and settings tabs qualify, so switching to home never shows an ad.
        int i2 = (i == R.id.records_tab || i == R.id.settings_tab) ? 1 : 0;
        // Switching to the records or settings tab may show an interstitial ad
        if (aVar != null && aVar.id != i && i2 != 0) {
            // The ad work does not run here. It is wrapped and posted to the consent helper's
            // handler, which later passes it an AdsInitializer.
            AdConsentHelper adConsentHelper = this.env.pipeline;
            final class InterstitialAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                InterstitialAction() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    AdsInitializer ads = (AdsInitializer) arg;
                    Intrinsics.checkNotNullParameter(ads, "it");
                    androidx.appcompat.app.AppCompatActivity activity = MainScreen.this.env.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Both flags are read when the posted action runs, not when the tab was
                    // switched.
                    if (!AdFlags.adFree && !AdFlags.playing) {
                        InterstitialLoader loader = ads.interstitialLoader;
                        loader.getClass();
                        long now = System.currentTimeMillis();
                        // At most one interstitial per minute
                        if (Math.abs(now - InterstitialLauncher.lastPromptMillis) > 60000L) {
                            // A reload task is posted on every attempt, before the cached ad is
                            // taken.
                            InterstitialReloadTask task = new InterstitialReloadTask(loader);
                            loader.mainHandler.post(task);
                            InterstitialAd interstitial;
                            // The cached ad is taken and cleared under the lock, so one loaded ad
                            // is handed out at most once.
                            synchronized (loader.lock) {
                                interstitial = loader.interstitialAd;
                                loader.interstitialAd = null;
                            }
                            boolean shown;
                            if (interstitial != null) {
                                // The loader's callbacks are attached before show so that they see
                                // the full-screen events.
                                interstitial.setFullScreenContentCallback(loader.callbacks);
                                interstitial.show(activity);
                                shown = true;
                            } else {
                                shown = false;
                            }
                            // lastPromptMillis moves only when an ad was shown. Otherwise a load starts
                            // so a later switch can show one.
                            if (shown) {
                                InterstitialLauncher.lastPromptMillis = now;
                            } else {
                                Log.d("AdHelper", "Ad not ready");
                                InterstitialLauncher.showInterstitial(activity);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            InterstitialAction action = new InterstitialAction();
            adConsentHelper.getClass();
            PendingActionRunnable pendingActionRunnable = new PendingActionRunnable(adConsentHelper, action);
            adConsentHelper.handler.post(pendingActionRunnable);
        }
        // Both fields change even when no ad is posted. The static copy lets a new MainScreen
        // restore this tab.
        this.currentTab = tab;
        selectedTab = tab;
        TabScreen.Tab aVar2 = this.shownTab;
        // Selecting the tab that is already shown does not rebuild it. Example: choosing records
        // twice invokes its factory once. With no tabHost, shownTab stays unchanged.
        if ((aVar2 == null || tab.id != aVar2.id) && (nav = this.tabHost) != null) {
            nav.show(tab.destination.invoke());
            Unit unit = Unit.INSTANCE;
            this.shownTab = tab;
        }
    }
}
