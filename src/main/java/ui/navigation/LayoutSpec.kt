package ui.navigation

/**
 * The layout resource a node's view is inflated from.
 */
open class LayoutSpec(val layout: Int)
