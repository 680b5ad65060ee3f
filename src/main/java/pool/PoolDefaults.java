package pool;

import persistence.ValueCallback;

/**
 * The settings callback of the player's pool: the player's settings are not shown anywhere, so
 * their values go nowhere.
 */
public final class PoolDefaults implements ValueCallback {
    @Override
    public final void onMessage(int registration, int tag, String payload) {
    }
}
