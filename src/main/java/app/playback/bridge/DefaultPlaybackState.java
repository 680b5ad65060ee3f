package app.playback.bridge;

import app.context.AbstractTask;

/**
 * An AbstractTask built with argument 0 and no behaviour of its own.
 */
public final class DefaultPlaybackState extends AbstractTask {
    public DefaultPlaybackState() {
        super(0);
    }
}
