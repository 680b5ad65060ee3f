package ui.navigation

// The names NavigationScreen and the records screen use for the framework's types.
typealias NavigationNode<B, N, V> = Destination<B, N, V>
typealias NavGraph = NavigationBar
typealias Navigator = Screen
typealias RouteMap<T> = RouteRegistry<T>
typealias NavigationHeader = LayoutSpec
typealias NavigationRoute = NavState
typealias NavigationState = NavEvent
