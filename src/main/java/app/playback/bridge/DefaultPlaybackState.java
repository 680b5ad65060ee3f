package app.playback.bridge;

import app.context.HubCallbacks;

/**
 * A HubCallbacks built with argument 0 and no behaviour of its own.
 */
public final class DefaultPlaybackState extends HubCallbacks {
    public DefaultPlaybackState() {
        super(0);
    }
}
