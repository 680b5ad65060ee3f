package ui.navigation

import android.view.View

/**
 * A node a host can show: its layout, title and navigator, and the hooks the host calls when it
 * creates and destroys the node's view.
 *
 * The screens name the view hooks in three vocabularies. Each default passes the call on to the
 * next name, so a screen overrides the one it uses and calls super:
 * view created: [onViewCreated] -> [bindView] -> [bind]; view destroyed: [onDestroyView] -> [attach].
 */
abstract class Destination<B, N : Screen, V : View> {
    /** The host showing this node's view, null while it has none. */
    @JvmField
    var host: NavHost<in NavigationBar, in Screen>? = null

    var view: V? = null

    abstract val title: String

    open val header: LayoutSpec
        get() = throw IllegalStateException(javaClass.name + " has no layout")

    open fun getLayout(): LayoutSpec = header

    abstract fun getScreen(): N

    open fun onViewCreated(host: NavHost<in NavigationBar, in Screen>, view: V) = bindView(host, view)

    open fun bindView(host: NavigationHost<in NavState, in NavEvent>, view: V) = bind(host, view)

    open fun bind(host: NavigationHost<in NavState, in NavEvent>, view: V) = Unit

    open fun onDestroyView(host: NavHost<in NavigationBar, in Screen>, view: V) = attach(host, view)

    /** The last view-destroyed hook: the node lets go of its host and view. */
    open fun attach(host: NavigationHost<in NavState, in NavEvent>, view: V) {
        this.host = null
        this.view = null
    }

    @Suppress("UNCHECKED_CAST")
    internal fun createView(host: NavHost<in NavigationBar, in Screen>, view: View) {
        this.host = host
        this.view = view as V
        onViewCreated(host, view)
    }

    internal fun destroyView() {
        val host = host ?: return
        val view = view ?: return
        onDestroyView(host, view)
    }
}
