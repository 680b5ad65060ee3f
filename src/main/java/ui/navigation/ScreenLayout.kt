package ui.navigation

/**
 * [LayoutSpec] under the name the tab screens use.
 */
class ScreenLayout(layout: Int) : LayoutSpec(layout)
