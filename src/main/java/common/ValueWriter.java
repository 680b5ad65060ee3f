package common;

import persistence.PersistedState;
import persistence.ValueConsumer;

/**
 * Writer of a state's value key: the new value is kept and saved, its owner hears of it, and the
 * value is sent back to the clients.
 */
public final class ValueWriter implements ValueConsumer<PersistedState, Object> {
    @Override
    public final void accept(PersistedState state, Object value) {
        state.value = value;
        state.save();
        state.transform.invoke(value);
        try {
            state.stateAction.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
