/*
 * Navigation event asking the handler to share the pack through its deep link.
 */
package app.pack

data class NavigateToSharePack(val deepLink: String) : NavigationEvent()
