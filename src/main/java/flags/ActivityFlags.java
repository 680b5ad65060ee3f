package flags;

/**
 * Bits recording what has happened since the owner started; the binder stub sets 128 whenever a
 * client call arrives.
 */
public class ActivityFlags {
    private int flags;

    public final synchronized void set(int flag) {
        flags |= flag;
    }
}
