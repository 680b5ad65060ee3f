// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.Task) for this
// build.
package tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Exception getException();

    public abstract T getResult();
}
