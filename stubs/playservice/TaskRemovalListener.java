// A plain stand-in of the Play Core in-app review service (drops a finished request) for this build.
package playservice;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class TaskRemovalListener implements OnCompleteListener {
    public final PlayReviewService service;
    public final TaskCompletionSource source;

    public TaskRemovalListener(PlayReviewService service, TaskCompletionSource source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (service.lock) {
            service.pending.remove(source);
        }
    }
}
