/*
 * Holds an activity and a package name as a no-argument Kotlin function that opens that package's
 * store listing when invoked; ActionConfirmListener calls it from the install prompt.
 */
package app.review;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;

public final class OpenMarketAction extends Lambda implements Function0 {
    public final Activity $activity;
    public final String $packageName;

    @Override
    public final Object invoke() {
        IntentUtils.openMarketListing(this.$activity, this.$packageName);
        return Unit.INSTANCE;
    }

    public OpenMarketAction(AppCompatActivity activity, String packageName) {
        // Arity zero matches the no-argument invoke.
        super(0);
        this.$activity = activity;
        this.$packageName = packageName;
    }
}
