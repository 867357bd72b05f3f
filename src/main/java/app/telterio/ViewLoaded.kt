/*
 * Loaded state that CheckoutCallbacks writes to viewState after a successful paywall load.
 */
package app.telterio

data class ViewLoaded(
    val viewItem: SubscriptionViewItem
) : LoadEvent()
