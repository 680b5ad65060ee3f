package ui.navigation

import android.view.View

/**
 * A host that shows one node at a time in its container [view].
 */
interface NavigationHost<in B, in N> {
    val view: View

    /** Replaces the shown node with [node]. */
    fun show(node: Destination<*, *, *>)
}
