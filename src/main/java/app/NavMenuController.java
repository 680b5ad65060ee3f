package app;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.main.ActionLambda;
import app.main.ConsentBanner;
import app.main.EnvAction;
import app.main.InitAudioAction;
import app.main.RefreshAction;
import app.main.UiEnvironment;
import app.runtime.Cancelable;

import billing.purchase.PurchaseFlow;

import com.galratec.main.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The drawer menu: binds each entry of the navigation view to its action. The remove-ads entry
 * starts the purchase flow, which also hides that entry while no ads are shown. The privacy options
 * entry shows only while the consent says they are required. Cancelling unbinds the entries.
 */
public final class NavMenuController extends Cancelable<NavMenuController> {
    public PurchaseFlow purchaseFlow;
    public View navView;

    public final void attach(View navView, UiEnvironment env) {
        this.navView = navView;
        View removeAds = navView.findViewById(R.id.nav_remove_ads);
        final PurchaseFlow flow = new PurchaseFlow(env.activity, new ConsentBanner(removeAds), env.pipeline);
        this.purchaseFlow = flow;
        bind(env, R.id.nav_remove_ads, () -> {
            flow.launchPurchase();
            return Unit.INSTANCE;
        });
        bind(env, R.id.nav_rate, new ActionLambda(1, env.activity));
        bind(env, R.id.nav_more_apps, new ActionLambda(0, env.activity));
        bind(env, R.id.nav_privacy, new EnvAction(1, env));
        bind(env, R.id.nav_privacy_policy, new InitAudioAction(env, env.activity));
        bind(env, R.id.nav_privacy_options, new RefreshAction(env, env.activity));
        bind(env, R.id.nav_licenses, new EnvAction(0, env.activity));
        final View privacyOptions = navView.findViewById(R.id.nav_privacy_options);
        env.navigation.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                privacyOptions.setVisibility(env.pipeline.privacyOptionsRequired.get() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** A click closes the drawer, then runs the action. */
    private void bind(final UiEnvironment env, int id, final Function0<?> action) {
        this.navView.findViewById(id).setOnClickListener(view -> {
            env.navigation.drawer.closeDrawers();
            action.invoke();
        });
    }

    @Override
    public final void onCancel() {
        int[] ids = {R.id.nav_remove_ads, R.id.nav_rate, R.id.nav_more_apps, R.id.nav_privacy, R.id.nav_privacy_policy, R.id.nav_privacy_options, R.id.nav_licenses};
        for (int id : ids) {
            this.navView.findViewById(id).setOnClickListener(null);
        }
    }
}
