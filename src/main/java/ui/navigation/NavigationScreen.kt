/*
 * Base screen in a tree of navigation nodes. Each screen keeps its parent, a RouteMap of child
 * routes, and its view hierarchy, arguments and listener state. saveState is called on the deepest
 * screen and climbs through the parents, nesting each child's bundle in its parent's, so the
 * root's bundle holds the whole chain. restoreState walks that bundle back down, rebuilds each
 * child from routes and returns the deepest screen it managed to restore. Captured view state is
 * replayed once by restoreViewState and then cleared.
 */
package ui.navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.galratec.main.R

abstract class NavigationScreen<V: View>: NavigationNode<NavGraph, Navigator, V>(), Navigator {
    companion object {
        // Hides the soft keyboard before the host pops back to the given node
        @JvmStatic
        fun hideKeyboardThen(host: NavHost<*, *>, node: NavigationNode<*, *, *>) {
            val view = host.view
            try {
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (error: Throwable) {
                error.printStackTrace()
            }
            // The parent is shown even if hiding the keyboard threw.
            host.show(node)
        }
    }

    /**
     * Looked up by routeId in restoreState to rebuild a child node from its destination.
     */
    @JvmField protected val routes = RouteMap<NavigationNode<*, Navigator, *>>()
    @JvmField protected var parent: NavigationNode<out NavGraph, out Navigator, *>? = null
    /**
     * Key under which the parent nests this screen's bundle; empty until setTargetRouteId is
     * called.
     */
    @JvmField protected var routeId = ""
    private var arguments: Bundle? = null
    private var viewState: SparseArray<Parcelable>? = null
    private var savedState: Bundle? = null
    /**
     * Each listener is told to save on every saveViewState and to restore only when a saved state
     * is pending.
     */
    protected val listeners = ArrayList<EffectPipeline>()

    override fun configureNav(nav: NavGraph) = Unit

    final override fun setParent(node: NavigationNode<out NavGraph, out Navigator, *>?) {
        parent = node
    }

    final override fun getScreen() = this

    final override fun setTargetRouteId(routeId: String) {
        this.routeId = routeId
    }

    /**
     * A root screen shows a close icon and any child shows a back arrow.
     */
    final override fun getNavIcon() = when (parent) {
        null -> R.drawable.ic_close_24dp
        else -> R.drawable.ic_arrow_back_24dp
    }

    override fun onResume() = Unit
    override fun onPause() = Unit

    override fun onBackPressed(): Boolean {
        // A root screen returns false so the caller handles back itself.
        parent ?: return false
        val host = host?: run {
            Log.e("NavController", "Trying to pop controller that is not attached", Exception())
            return false
        }
        hideKeyboardThen(host, parent!!)
        return true
    }

    override fun attach(host: NavigationHost<in NavState, in NavEvent>, view: V) {
        // The view is going: its hierarchy is captured before super.attach lets it go.
        saveViewState()
        super.attach(host, view)
    }

    final override fun saveState(routeState: Pair<String, Bundle?>?): Bundle {
        // The view hierarchy is recaptured only while attached; otherwise the last capture is
        // written.
        if (host != null) saveViewState()

        val state = Bundle()
        savedState?.let { state.putBundle("state", it) }
        viewState?.let { state.putSparseParcelableArray("views", it) }
        arguments?.let { state.putBundle("args", it) }
        routeState?.let {
            state.putString("routeId", it.first)
            state.putBundle("routeState", it.second)
        }
        // For a child "detail" under a root, the child's bundle is stored in the root's bundle
        // under "routeState", with "routeId" set to "detail". The root then returns its own bundle
        // because it has no parent.
        return parent?.getScreen()?.saveState(routeId to state)?: state
    }

    final override fun restoreState(bundle: Bundle): NavigationNode<out NavGraph, out Navigator, *> {
        savedState = bundle.getBundle("state")
        viewState = bundle.getSparseParcelableArray("views")
        arguments = bundle.getBundle("args")

        val routeId = bundle.getString("routeId")
        val routeState = bundle.getBundle("routeState")
        // A missing key ends the chain at this screen.
        if (routeId == null || routeState == null) return this

        // An unknown routeId also stops the descent here.
        val route = routes[routeId]?: return this
        val newNode = route.destination()
        newNode.getScreen().setTargetRouteId(routeId)
        newNode.getScreen().setParent(this)
        // A failing child restore, including a cast failure for a node that is not a
        // NavigationScreen, falls back to this screen.
        return try {
            (newNode as NavigationScreen<*>).restoreState(routeState)
        } catch (error: Throwable) {
            error.printStackTrace()
            null
        }?: this
    }

    @Suppress("UNCHECKED_CAST")
    final override fun restoreViewState() {
        viewState?.let { view?.restoreHierarchyState(it as SparseArray<Parcelable?>?) }
        // Clearing it means a later call does not reapply stale hierarchy state.
        viewState = null

        // The listeners are restored only after a save or a restore has set savedState.
        if (savedState != null)
            listeners.forEach { it.restoreState() }
        savedState = null
    }

    @Suppress("UNCHECKED_CAST")
    fun saveViewState() {
        val viewState = SparseArray<Parcelable>()
        view?.saveHierarchyState(viewState as SparseArray<Parcelable?>)
        this.viewState = viewState

        // The bundle itself stays empty; setting it is what signals restoreViewState to notify the
        // listeners.
        val bundle = Bundle()
        listeners.forEach { it.saveState() }
        savedState = bundle
    }
}
