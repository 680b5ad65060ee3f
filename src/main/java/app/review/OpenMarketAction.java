package app.review;

import jvm.LambdaBase;

import functions.Function0;

import core.Unit;

import ui.BaseActivity;

import android.app.Activity;

/**
 * Deferred action that opens the store listing for the stored package name. It always returns
 * Unit.
 */
public final class OpenMarketAction extends LambdaBase implements Function0 {
    public final Activity $activity;
    public final String $packageName;

    @Override
    public final Object invoke() {
        IntentUtils.openMarketListing(this.$activity, this.$packageName);
        return Unit.INSTANCE;
    }

    public OpenMarketAction(BaseActivity activity, String str) {
        super(0);
        this.$activity = activity;
        this.$packageName = str;
    }
}
