/*
 * Publishes an AdsInitializer to listeners keyed by owner identity. releaseAll withdraws the
 * result and calls onReset on every registered listener.
 */
package app.ads;

import java.util.IdentityHashMap;
import java.util.Map;

public final class ListenerRegistry {

  public final IdentityHashMap<Object, Listener> listeners = new IdentityHashMap<>();
  public AdsInitializer initResult;

  public interface Listener { void onInitialized(AdsInitializer adHelper); void onReset(); }
  public final void releaseAll() {
    // Does nothing when no result is published, so consecutive calls notify listeners only once.
    if (initResult == null) return;
    initResult = null;
    // The map is copied and cleared before the callbacks run, so handlers that remove themselves
    // do not change the map being iterated.
    Map<Object, Listener> copy = new IdentityHashMap<>(listeners);
    listeners.clear();
    for (Map.Entry<Object, Listener> l : copy.entrySet()) l.getValue().onReset();
  }


}
