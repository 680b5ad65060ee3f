// A plain stand-in of the Play Core in-app review service (the review manager's context) for this build.
// It always has a service: the stand-in service below, which answers every request with a no-op
// ReviewInfo, so nothing is ever shown.
package playreview;

import android.content.Context;

import playservice.Logger;
import playservice.PlayReviewService;

public final class ReviewManagerContext {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final PlayReviewService service;

    public ReviewManagerContext(Context context) {
        this.packageName = context.getPackageName();
        this.service = new PlayReviewService(logger);
    }
}
