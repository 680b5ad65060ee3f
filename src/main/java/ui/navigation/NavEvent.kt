package ui.navigation

/**
 * The navigator type as the tab screens name it in their host parameters
 * (`NavigationHost<? super NavState, ? super NavEvent>`). Every host of [Screen]s is one.
 */
interface NavEvent : Screen
