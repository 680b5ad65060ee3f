package com.google.android.gms.internal.ads;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import remote.ClientCallbackList;
import scheduling.Scheduler;

/**
 * The service's connected clients (the app's own class, not ad code): d holds their listeners,
 * and a() tracks which of them are active (in the foreground). When that changes between none
 * and some, onActiveChanged hears about it. Used on the main thread.
 */
public final class Fn {
    public final Scheduler scheduler;
    public final Function1<Boolean, Unit> onActiveChanged;
    public final ClientCallbackList d;
    private final HashSet<Object> activeCookies = new HashSet<>();

    public Fn(Scheduler scheduler, Function1<Boolean, Unit> onActiveChanged) {
        this.scheduler = scheduler;
        this.onActiveChanged = onActiveChanged;
        this.d = new ClientCallbackList(this);
    }

    public final void a(Object cookie, boolean active) {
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
