/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

public class RetrySuccessCallback {
    public final ConsentInfo info;

    public RetrySuccessCallback(ConsentInfo info) {
        this.info = info;
    }

    public void a() {
        info.store.current.set(Boolean.TRUE);
        info.setRetryInProgress(false);
    }
}
