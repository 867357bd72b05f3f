/*
 * Navigation action for items without access; it carries the card id and a lesson flag.
 */
package app.upnext

data class NavigateToTelteRio(val id: String, val isLesson: Boolean) : NavigationAction()
