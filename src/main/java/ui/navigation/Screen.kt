package ui.navigation

import android.os.Bundle

/**
 * The navigator of a node: what the hosts and the activity call on the shown screen.
 */
interface Screen {
    /** Sets up the host's bar for this screen. */
    fun configureNav(nav: NavigationBar)

    fun setParent(node: Destination<out NavigationBar, out Screen, *>?)

    fun setTargetRouteId(routeId: String)

    /** Drawable of the bar's navigation icon. */
    fun getNavIcon(): Int

    fun onResume()

    fun onPause()

    /** Returns true when the screen handled the back press. */
    fun onBackPressed(): Boolean

    /** The state of the whole chain from this screen up to its root. */
    fun saveState(routeState: Pair<String, Bundle?>?): Bundle

    /** Restores this screen and returns the deepest node rebuilt from the bundle. */
    fun restoreState(bundle: Bundle): Destination<out NavigationBar, out Screen, *>

    fun restoreViewState()
}
