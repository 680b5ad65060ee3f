package audioservice;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import remote.ClientCallbackList;
import scheduling.Scheduler;

/**
 * The service's connected clients: clients holds their listeners, and setActive tracks which of
 * them are active (in the foreground). When that changes between none and some, onActiveChanged
 * hears about it. Used on the main thread.
 */
public final class ActiveConnectionsTracker {
    public final Scheduler scheduler;
    public final Function1<Boolean, Unit> onActiveChanged;
    public final ClientCallbackList clients;
    private final HashSet<Object> activeCookies = new HashSet<>();

    public ActiveConnectionsTracker(Scheduler scheduler, Function1<Boolean, Unit> onActiveChanged) {
        this.scheduler = scheduler;
        this.onActiveChanged = onActiveChanged;
        this.clients = new ClientCallbackList(this);
    }

    public final void setActive(Object cookie, boolean active) {
        boolean wasActive = !activeCookies.isEmpty();
        if (active) {
            activeCookies.add(cookie);
        } else {
            activeCookies.remove(cookie);
        }
        boolean isActive = !activeCookies.isEmpty();
        if (isActive != wasActive) {
            onActiveChanged.invoke(isActive);
        }
    }
}
