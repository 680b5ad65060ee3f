/*
 * Declares the persisted source setting as one shared instance, passing 6 and AudioSourceCoder,
 * which stores sources by id.
 */
package declarations;

import app.recording.AudioSource;

import persistence.StateDeclaration;

/**
 * The microphone source to record from.
 */
public final class SourceDeclaration extends StateDeclaration<AudioSource> {
    public static final SourceDeclaration INSTANCE = new SourceDeclaration();

    private SourceDeclaration() {
        super(6, AudioSourceCoder.INSTANCE);
    }
}
