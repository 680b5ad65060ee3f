package adapters;

import recorder.SourceHandle;

/**
 * The source a recorder was created for.
 */
public final class AudioSourceWrapper {
    public final SourceHandle handle;

    public AudioSourceWrapper(SourceHandle handle) {
        this.handle = handle;
    }
}
