package service.records;

import kotlin.jvm.internal.Intrinsics;

import app.serviceconnector.BaseServiceConnection;
import app.serviceconnector.BaseServiceConnector;

/**
 * Runnable for two deferred calls, chosen by kind: kind 0 hands a Record to the RecordManager's
 * listener, and any other kind asks a BaseServiceConnector to rebind a connection. target and
 * argument are untyped, so their runtime types must match the kind.
 */
public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(kind) {
            // Kind 0 expects a RecordManager as target and a Record as argument; any other types
            // throw ClassCastException.
            case 0 -> {
                RecordManager recordManager = (RecordManager) this.target;
                Intrinsics.checkNotNullParameter(recordManager, "this$0");

                Record record = (Record) this.argument;
                Intrinsics.checkNotNullParameter(record, "$item");

                recordManager.listener.onRecord(record);
            }
            // Every non-zero kind ends up here, for example 1 or 5, so any new kind needs its own
            // case above.
            default -> {

                BaseServiceConnector target = (BaseServiceConnector) this.target;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BaseServiceConnection argument = (BaseServiceConnection) this.argument;
                Intrinsics.checkNotNullParameter(argument, "$reqConnection");
                target.scheduleRebind(argument);
            }
        }
    }
}
