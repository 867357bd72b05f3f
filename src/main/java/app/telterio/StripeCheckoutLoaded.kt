/*
 * Load event carrying a checkout URL together with its SubscriptionViewItem.
 */
package app.telterio

data class StripeCheckoutLoaded(
    val checkoutUrl: String,
    val viewItem: SubscriptionViewItem
) : LoadEvent()
