// A plain stand-in of the Google Play services Tasks API (com.google.android.gms.tasks.OnCompleteListener)
// for this build.
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
