package ui.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows one node at a time in a container: inflates the node's layout into it, runs the view
 * hooks, applies the node's saved view state and passes resume and pause on while [resumed].
 */
open class ContainerHost(private val container: ViewGroup) : NavHost<NavigationBar, Screen> {
    @JvmField
    var current: Destination<*, *, *>? = null

    @JvmField
    var resumed = false

    override val view: View
        get() = container

    override fun show(node: Destination<*, *, *>) {
        clear()
        val view = LayoutInflater.from(container.context).inflate(node.getLayout().layout, container, false)
        container.addView(view)
        current = node
        node.createView(this, view)
        onShown(node)
        val screen = node.getScreen()
        screen.restoreViewState()
        if (resumed) screen.onResume()
    }

    /** Pauses the shown node and destroys its view. */
    open fun clear() {
        val node = current ?: return
        current = null
        if (resumed) node.getScreen().onPause()
        node.destroyView()
        container.removeAllViews()
    }

    protected open fun onShown(node: Destination<*, *, *>) = Unit
}
