/*
 * Handles two checkout callbacks through one function type, picked by the integer mode. Mode 0
 * takes a network-availability flag, and any other mode publishes a loaded SubscriptionViewItem.
 * Both branches act only through the shared CheckoutViewModel and return Unit.
 */
package app.telterio

import billing.ConnectionState
import org.quasania.presentation.analytics.CheckoutSource
import performance.PerformanceTrace
import timber.log.Timber

class CheckoutCallbacks(
    private val viewModel: CheckoutViewModel,
    private val checkoutSource: CheckoutSource,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val isAvailable = value as Boolean
                Timber.d("Is network available: $isAvailable")
                if (isAvailable) {
                    // Checkout restarts only when the network is available and the billing client
                    // also reports CONNECTED. Any other combination is just logged.
                    if (viewModel.billingManager.billingClientWrapper.connectionState.value == ConnectionState.CONNECTED) {
                        viewModel.startCheckout(checkoutSource)
                    }
                }
            }
            else -> {
                val viewItem = value as SubscriptionViewItem
                viewModel.performanceMonitor.stopTrace(PerformanceTrace.PaywallLoad)
                viewModel.viewState.value = ViewLoaded(viewItem)
                val hasFreeTrial = viewItem.yearlySubscription.hasFreeTrial
                viewModel.analyticsManager.logDisplayCheckoutOptions(checkoutSource, hasFreeTrial)
            }
        }
        return Unit
    }
}
