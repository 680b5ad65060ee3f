package ui.navigation

/**
 * The host type a node keeps while its view is shown, and the one the permission and main screens
 * name in their hooks.
 */
interface NavHost<in B, in N> : NavigationHost<B, N>
