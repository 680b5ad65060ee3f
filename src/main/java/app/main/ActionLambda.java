/*
 * Wraps one of two activity actions as a no-argument Kotlin function, chosen by the kind code
 * given at construction and applied to the stored target. Kind 0 opens a store web page and kind 1
 * opens the app's own market listing. Both kinds cast the target to AppCompatActivity and return
 * Unit.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.review.IntentUtils;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Opens the developer page on Google Play
                final Activity activity = (AppCompatActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                return Unit.INSTANCE;
            }
            case 1: {
                final AppCompatActivity activity = (AppCompatActivity) this.target;
                final String packageName = activity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "activity.packageName");
                IntentUtils.openMarketListing(activity, packageName);
                return Unit.INSTANCE;
            }
            default:
                // Any other kind returns the target itself instead of Unit, so a caller using such
                // a kind gets its own object back.
                return this.target;
        }
    }
}
