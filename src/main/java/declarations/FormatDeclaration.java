/*
 * Declares the persisted recording-format setting as one shared instance, passing 3 and
 * ChannelConfigCoder to StateDeclaration.
 */
package declarations;

import formats.ChannelConfig;

import persistence.StateDeclaration;

/**
 * Recording format: codec and bitrate.
 */
public final class FormatDeclaration extends StateDeclaration<ChannelConfig> {
    public static final FormatDeclaration INSTANCE = new FormatDeclaration();

    private FormatDeclaration() {
        super(3, ChannelConfigCoder.INSTANCE);
    }
}
