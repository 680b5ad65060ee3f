package ui.navigation

/**
 * The bar type as the tab screens name it in their host parameters
 * (`NavigationHost<? super NavState, ? super NavEvent>`). Every host of [NavigationBar]s is one.
 */
interface NavState : NavigationBar
