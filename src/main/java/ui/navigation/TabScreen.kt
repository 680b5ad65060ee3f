package ui.navigation

import android.view.View
import android.view.ViewGroup
import app.main.UiEnvironment

/**
 * A screen whose view holds a nested [TabNavHost] in its `main_tab_container`. The subclass picks the
 * tab to show; the host lives as long as the view.
 */
abstract class TabScreen<V : View>(@JvmField val env: UiEnvironment) : NavigationScreen<V>() {
    @JvmField
    var tabHost: TabNavHost? = null

    /** The tab the host shows, null until one is shown in the current view. */
    @JvmField
    var shownTab: Tab? = null

    override fun onViewCreated(host: NavHost<in NavigationBar, in Screen>, view: V) {
        super.onViewCreated(host, view)
        tabHost = TabNavHost(view.findViewById<ViewGroup>(R.id.main_tab_container)!!)
    }

    override fun attach(host: NavigationHost<in NavState, in NavEvent>, view: V) {
        tabHost?.clear()
        tabHost = null
        shownTab = null
        super.attach(host, view)
    }

    override fun onPause() {
        val tabHost = tabHost ?: return
        tabHost.resumed = false
        tabHost.current?.getScreen()?.onPause()
    }

    /** A tab: its menu item id and the factory of its screen. */
    class Tab(@JvmField val id: Int, @JvmField val destination: () -> Destination<*, *, *>)
}
