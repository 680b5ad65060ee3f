// A plain stand-in of the Play Core in-app review service (the review manager) for this build.
package playreview;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManagerImpl {
    public final ReviewManagerContext context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManagerImpl(ReviewManagerContext context) {
        this.context = context;
    }
}
