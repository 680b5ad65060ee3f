/*
 * A tree of cancellable nodes: cancel() detaches a node once, takes it out of its owner's child
 * set, cancels each child in turn, then runs the onCancel hook last.
 */
package app.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Set;

public class Cancelable<T> {

    /** Set by the owner while the node is attached; cancel runs only then, and clears it. */
    public boolean attached;
    public final Cancelable<?> parent = null;
    public Children listeners;

    public void onCancel() {
    }

    public final void cancel() {
        Children children;
        // Clearing the flag before any other step makes a second cancel on the same node a no-op.
        if (!attached) {
            return;
        }

        attached = false;
        Cancelable<?> owner = this.parent;
        if (owner != null) {
            Children ownerChildren = owner.listeners;
            if (ownerChildren == null) {
                ownerChildren = new Children();
                owner.listeners = ownerChildren;
            }
            ownerChildren.items.remove(this);
        }

        children = this.listeners;
        if (children != null) {
            // Snapshot the children and clear the set before cancelling them.
            Iterator<Cancelable<?>> it = new ArrayList<>(children.items).iterator();
            children.items.clear();
            while (it.hasNext()) {
                it.next().cancel();
            }
        }

        // Runs only after every child has been cancelled.
        onCancel();
    }

    public static final class Children {
        /**
         * Identity-based, so two distinct nodes that are equal by equals() are still kept as
         * separate entries.
         */
        public final Set<Cancelable<?>> items = Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
