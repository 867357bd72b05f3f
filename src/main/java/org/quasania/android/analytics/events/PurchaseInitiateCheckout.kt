/*
 * Records the start of checkout as an analytics event, building its property map from the source,
 * the subscription option, the screen and the trial flag, and adding experiment and variant only
 * when they are non-null.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.PurchaseScreen
import org.quasania.presentation.analytics.CheckoutSource

data class PurchaseInitiateCheckout(
    val source: CheckoutSource,
    val subscriptionOption: String,
    val screen: PurchaseScreen,
    val showTrials: Boolean,
    val experiment: String? = null,
    val variant: String? = null,
) : AnalyticsEvent() {

    override fun eventName(): String = "Purchase Initiate Checkout"

    override fun buildProperties(): Map<String, Any> {
        return buildMap {
            put("source", source.name())
            // When courseId() returns null, the key is still written, with the value "none".
            put("trackID", source.courseId()?.toString() ?: "none")
            put("type", "button")
            put("screen", screen.id)
            put("subscription_option", subscriptionOption)
            put("show_trials", showTrials.toString().replaceFirstChar { it.uppercase() }) // True / False

            experiment?.let { put("experiment", it) }
            variant?.let { put("variant", it) }
        }
    }

}
