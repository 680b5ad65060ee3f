package app.tasks;

import app.playback.bridge.AudioServiceConnection;
import app.playback.bridge.AudioServiceHub;
import app.serviceconnector.ConnectionCallbacks;

/**
 * The connect step posted by restart (kind 3): a new connection with its callbacks and its service
 * listener becomes the current one, and binding is tried until it connects. Nothing happens once
 * the connector was stopped.
 */
public final class RestartRunnable implements Runnable {
    public final Object target;

    public RestartRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        AudioServiceHub connector = (AudioServiceHub) this.target;
        if (!connector.started) {
            return;
        }
        AudioServiceConnection connection = new AudioServiceConnection(connector.handler, new ConnectionCallbacks(connector));
        connection.stubRef.set(connector.new ServiceListenerStub(connection));
        connector.connection = connection;
        connector.scheduleRebind(connection);
    }
}
