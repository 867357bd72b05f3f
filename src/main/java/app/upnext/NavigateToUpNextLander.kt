/*
 * Navigation action that carries the loaded widget title when the lander is requested.
 */
package app.upnext

data class NavigateToUpNextLander(val title: String) : NavigationAction()
