package ui.navigation

/**
 * The bar a host shows above its screen. A screen sets it up in [Screen.configureNav].
 */
interface NavigationBar {
    /** Shows the screen's navigation icon (back or close) when true, the drawer icon when false. */
    fun setBackVisible(visible: Boolean)
}
