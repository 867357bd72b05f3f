/*
 * A TelteRioNavigationEvent that holds one string id and is compared by value.
 */
package app.telterio

internal data class NavigateToElveLix(val id: String) : TelteRioNavigationEvent()
