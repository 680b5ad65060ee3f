/*
 * Wraps a runnable so that it runs only if the connection it was created for is still the
 * connector's current one when the handler reaches it.
 */
package app.serviceconnector;

import app.playback.bridge.AudioServiceConnection;
import app.playback.bridge.AudioServiceHub;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionGuardedTask implements Runnable {
    public final BaseServiceConnector connector;
    public final BaseServiceConnection connection;
    public final Runnable runnable;

    public ConnectionGuardedTask(AudioServiceHub connector, BaseServiceConnection connection, Runnable runnable) {
        this.connector = connector;
        this.connection = connection;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        BaseServiceConnector connector = this.connector;
        Intrinsics.checkNotNullParameter(connector, "this$0");
        Runnable runnable = this.runnable;
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        AudioServiceConnection audioServiceConnection = connector.connection;
        // Only run while the connection is still the current one
        if (this.connection == audioServiceConnection) {
            runnable.run();
        }
    }
}
