/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package consentsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consentform.ConsentForm;

/** Holds the loaded privacy options form. */
public class FormManager {
    public final AtomicReference<ConsentForm> cachedForm = new AtomicReference<>(new ConsentForm());
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
