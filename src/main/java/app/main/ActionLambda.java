package app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.review.IntentUtils;

/**
 * Zero-argument action. Kinds 0 and 1 need target to be the activity; any other kind returns
 * target unchanged.
 */
public final class ActionLambda extends G3.j_2 implements F3.a_2 {
    public final int kind;
    public final Object target;

    public ActionLambda(final int kind, final Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object d() {
        switch (kind) {
            case 0: {
                // Opens the developer page on Google Play
                final Activity activity = (g.f_2) this.target;
                G3.i_2.e(activity, "activity");
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                return v3.f_2.a;
            }
            case 1: {
                final g.f_2 activity = (g.f_2) this.target;
                final String packageName = activity.getPackageName();
                G3.i_2.d(packageName, "activity.packageName");
                // Opens the store listing for this app's own package name.
                IntentUtils.openMarketListing(activity, packageName);
                return v3.f_2.a;
            }
            default:
                // Other kinds return target itself instead of the unit value.
                return this.target;
        }
    }
}
