/*
 * Records a purchase that did not complete as an analytics event sent to Amplitude, Braze and
 * Seldevel. Its properties carry the status id as reason, along with the description, subscription
 * option and trial flag. Experiment and variant appear only when they are non-null.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.presentation.analytics.CheckoutSource

data class PurchaseUncompleted(
    val description: String,
    val status: PaymentStatus,
    val subscriptionOption: String,
    val source: CheckoutSource,
    val showTrials: Boolean,
    val experiment: String? = null,
    val variant: String? = null
) : AnalyticsEvent() {
    /**
     * The id, not the object name, is what goes out as the reason property, so Cancelled sends
     * "Payment Cancelled".
     */
    sealed class PaymentStatus(val id: String) {
        data object Cancelled : PaymentStatus("Payment Cancelled")
        data object Other : PaymentStatus("other")
    }

    override fun eventName() = "Purchase Uncompleted"

    override fun eventType() = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )

    override fun buildProperties(): Map<String, String> {
        // A mutable map lets apply add the optional keys. The trial flag is capitalised, so true
        // is sent as "True".
        return mutableMapOf(
            "reason" to status.id,
            "description" to description,
            "subscription_option" to subscriptionOption,
            "show_trials" to showTrials.toString().replaceFirstChar { it.uppercase() }
        ).apply {
            // A null experiment or variant leaves its key out instead of mapping it to null.
            if (experiment != null) put("experiment", experiment)
            if (variant != null) put("variant", variant)
        }
    }
}
