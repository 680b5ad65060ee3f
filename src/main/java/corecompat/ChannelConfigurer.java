package corecompat;

/**
 * First step of setting up the service's notification channel. The channel itself comes from
 * AudioChannelFactory, so there is nothing to prepare before it.
 */
public final class ChannelConfigurer {
    private ChannelConfigurer() {
    }

    public static void begin() {
    }
}
