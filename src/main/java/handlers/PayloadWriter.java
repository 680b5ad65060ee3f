package handlers;

import kotlin.Unit;

import persistence.PersistedState;
import persistence.ValueConsumer;

/**
 * Writer of a state's payload key, which carries no data: the current value is sent to the
 * clients again.
 */
public final class PayloadWriter implements ValueConsumer<PersistedState, Unit> {
    @Override
    public final void accept(PersistedState state, Unit payload) {
        try {
            state.stateAction.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
