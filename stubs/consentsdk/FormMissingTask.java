/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

/** Tells the dismissed listener why the privacy options form did not show. */
public class FormMissingTask implements Runnable {
    public final F2.a_2.a_3 listener;

    public FormMissingTask(int kind, F2.a_2.a_3 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new F2.d_2(3, "Privacy options form is not available."));
    }
}
