/*
 * Records an aborted purchase with every property as a string, sent only to the two destinations
 * listed below and not to the base default.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.presentation.analytics.CheckoutSource

data class PurchaseAborted(
    val subscriptionOption: String,
    val source: CheckoutSource,
    val showTrials: Boolean = false,
    val experiment: String? = null,
    val variant: String? = null,
    val isNewUser: Boolean,
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Purchase Aborted"
    }

    override fun buildProperties() =
        hashMapOf<String, String>(
            "subscription_option" to subscriptionOption,
            "show_trials" to showTrials.toString().replaceFirstChar { it.uppercase() },
            "source" to source.name(),
        ).apply {
            // Experiment and variant keys appear only when non-null.
            experiment?.let { put("experiment", experiment) }
            variant?.let { put("variant", variant) }
        }

    /**
     * This fixed list replaces the base destinations and does not call super.
     */
    override fun eventType() =
        listOf(
            AnalyticsDestination.Amplitude,
            AnalyticsDestination.Braze,
        )
}
