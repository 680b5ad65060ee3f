// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.Task) for this
// build, under the name the review code uses.
package tasks;

public abstract class Task<T> extends PendingTask<T> {
    public abstract T getResult();
}
