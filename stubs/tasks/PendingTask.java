// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.Task) for this
// build, under the name CallbackAdapter uses for it. Task is the same type under the review code's name.
package tasks;

public abstract class PendingTask<T> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Exception getException();
}
