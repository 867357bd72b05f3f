/*
 * Full paywall view state produced by the view mapper from Params. CheckoutCallbacks reads
 * yearlySubscription.hasFreeTrial for analytics, and errorMessageRes is an optional string
 * resource id.
 */
package app.telterio

import androidx.annotation.StringRes
import org.quasania.presentation.analytics.CheckoutSource

data class SubscriptionViewItem(
    val yearlySubscription: SubscriptionOptionItem,

    val currency: String,

    val checkoutSource: CheckoutSource,
    val title: String,
    val buttonText: String,
    val overButtonText: String,
    val freeTrialPeriodText: String,
    val isLoading: Boolean,
    val isStripeSubscriptionAvailable: Boolean,
    val isOptimizedPaywall: Boolean,
    @StringRes
    val errorMessageRes: Int?
)
