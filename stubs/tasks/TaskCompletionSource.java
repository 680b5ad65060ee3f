// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.TaskCompletionSource)
// for this build.
package tasks;

public final class TaskCompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();
}
