package ui.navigation

/**
 * A screen's child routes by id. Restoring a saved route id rebuilds the child from its entry.
 */
class RouteRegistry<T> {
    @JvmField
    val entries = HashMap<String, Entry<out T>>()

    operator fun get(id: String): Entry<out T>? = entries[id]

    /** Builds the route's node when it is needed. */
    class Entry<T>(@JvmField val destination: () -> T)
}
