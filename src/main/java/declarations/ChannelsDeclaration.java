/*
 * Declares the persisted channel-count setting as one shared instance, passing 2 and IntCoder to
 * StateDeclaration.
 */
package declarations;

import persistence.IntCoder;
import persistence.StateDeclaration;

/**
 * Recording channel count: 1 mono, 2 stereo.
 */
public final class ChannelsDeclaration extends StateDeclaration<Integer> {
    public static final ChannelsDeclaration INSTANCE = new ChannelsDeclaration();

    private ChannelsDeclaration() {
        super(2, IntCoder.INSTANCE);
    }
}
