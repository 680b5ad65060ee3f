/*
 * Declares the persisted microphone-gain setting as one shared instance, passing 5 and FloatCoder
 * to StateDeclaration.
 */
package declarations;

import persistence.FloatCoder;
import persistence.StateDeclaration;

/**
 * Microphone gain, 0 to 1.
 */
public final class MicGainDeclaration extends StateDeclaration<Float> {
    public static final MicGainDeclaration INSTANCE = new MicGainDeclaration();

    private MicGainDeclaration() {
        super(5, FloatCoder.INSTANCE);
    }
}
