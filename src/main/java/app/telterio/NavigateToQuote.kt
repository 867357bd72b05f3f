/*
 * A TelteRioNavigationEvent that holds one quote id string and is compared by value.
 */
package app.telterio

internal data class NavigateToQuote(val quoteId: String) : TelteRioNavigationEvent()
