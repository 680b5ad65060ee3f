// A plain stand-in of the Google Play Billing library (its result/list pair) for this build.
package support;

public final class ActionQueue {
    public final Object first;
    public final Object second;

    public ActionQueue(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
