// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.Continuation)
// for this build.
package tasks;

public interface TaskContinuation {
    Object then(Task task);
}
