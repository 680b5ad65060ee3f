package builtinads;

import android.content.Context;

/**
 * Image and texts of a built-in ad, as resource ids; a price id of 0 means the ad has no price.
 */
public final class AdContent {
    public final int imageRes;
    public final int bodyRes;
    public final int callToActionRes;
    public final int priceRes;

    public AdContent(int imageRes, int bodyRes, int callToActionRes, int priceRes) {
        this.imageRes = imageRes;
        this.bodyRes = bodyRes;
        this.callToActionRes = callToActionRes;
        this.priceRes = priceRes;
    }

    public final int getImageResource(Context context) {
        return this.imageRes;
    }

    public final CharSequence getBody(Context context) {
        return context.getText(this.bodyRes);
    }

    public final CharSequence getCallToAction(Context context) {
        return context.getText(this.callToActionRes);
    }

    public final String getPrice(Context context) {
        return this.priceRes == 0 ? null : context.getString(this.priceRes);
    }
}
