package ui.navigation

import android.view.ViewGroup

/**
 * The host of a [TabScreen]'s tabs, inside the tab screen's view.
 */
class TabNavHost(container: ViewGroup) : ContainerHost(container)
