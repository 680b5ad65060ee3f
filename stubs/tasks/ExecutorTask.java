/* A plain stand-in of the User Messaging Platform (consent SDK) for this build: the info update finishes at once, forms close at once. */
package tasks;

/** Loads the next privacy options form after one was shown; the stand-in keeps its form. */
public class ExecutorTask implements Runnable {
    public final consentsdk.FormManager manager;

    public ExecutorTask(int kind, consentsdk.FormManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
