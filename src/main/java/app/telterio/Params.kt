/*
 * Carries the mapped option, the checkout source and two flags from startCheckout into the view
 * mapper.
 */
package app.telterio

import org.quasania.presentation.analytics.CheckoutSource

data class Params(
        val subscriptionOption: SubscriptionOptionItem,
        val checkoutSource: CheckoutSource,
        val isStripeSubscriptionAvailable: Boolean,
        val isOptimizedPaywall: Boolean
    )
