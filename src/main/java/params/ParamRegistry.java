/*
 * Keeps one ParamSlot per owner, created on first request and reused afterwards.
 */
package params;

import java.util.HashMap;

/**
 * The slots of a settings form, by owner.
 */
public abstract class ParamRegistry {
    public final Slots slots = new Slots();

    public static final class Slots {
        public final HashMap<Integer, ParamSlot> map = new HashMap<>();

        /**
         * Repeated calls with the same owner return the same slot, so bindings added to it
         * accumulate.
         */
        public final ParamSlot get(int owner) {
            ParamSlot slot = map.get(owner);
            if (slot == null) {
                slot = new ParamSlot(owner);
                map.put(owner, slot);
            }
            return slot;
        }
    }
}
