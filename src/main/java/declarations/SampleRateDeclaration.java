package declarations;

import persistence.IntCoder;
import persistence.StateDeclaration;

/**
 * Recording sample rate in Hz; 0 takes the device's preferred rate.
 */
public final class SampleRateDeclaration extends StateDeclaration<Integer> {
    public static final SampleRateDeclaration INSTANCE = new SampleRateDeclaration();

    private SampleRateDeclaration() {
        super(1, IntCoder.INSTANCE);
    }
}
