/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package retry;

public class RetryFailureCallback {
    public final consentsdk.ConsentInfo info;

    public RetryFailureCallback(consentsdk.ConsentInfo info) {
        this.info = info;
    }

    public void a(F2.d_2 error) {
        info.setRetryInProgress(false);
    }
}
