/*
 * Pairs the navigation event with the deep link URL it carries.
 */
package app.pack

public data class HandleDeepLink(
  val url: String,
) : NavigationEvent()
