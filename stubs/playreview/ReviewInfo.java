// A plain stand-in of the Play Core in-app review service (ReviewInfo) for this build.
package playreview;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }

    public final PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public final boolean isNoOp() {
        return noOp;
    }
}
