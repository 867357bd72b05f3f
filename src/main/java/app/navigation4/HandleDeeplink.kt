/*
 * Navigation command that carries only the deeplink URL to handle.
 */
package app.navigation4

data class HandleDeeplink(val url: String) : NavigationCommand()
