// A plain stand-in of the Play Core in-app review service (ReviewException) for this build.
package playreview;

import com.google.android.gms.common.api.Status;

public final class ReviewStatusException extends Exception {
    public ReviewStatusException(Status status) {
        super(status.statusMessage);
    }
}
