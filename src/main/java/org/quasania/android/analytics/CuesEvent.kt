/*
 * Defines analytics events sent only to the Seldevel destination. Its one subclass,
 * PurchaseAborted, supplies an event name and the properties map sent with it.
 */
package org.quasania.android.analytics

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.presentation.analytics.CheckoutSource

// Events that are sent to Seldevel only, for its in-app cues.
sealed class CuesEvent : AnalyticsEvent() {

    data class PurchaseAborted(
        val productId: String,
        val source: CheckoutSource,
        val showTrials: Boolean,
        val experiment: String?,
        val variant: String?,
        val isNewUser: Boolean,
    ) : CuesEvent()

    /**
     * The when has no else branch, so adding a subclass will not compile until it gets a name
     * here.
     */
    override fun eventName(): String = when (this) {
        is PurchaseAborted -> "purchase_aborted"
    }

    /**
     * Every case shares this single destination, so no subclass can be sent anywhere else.
     */
    override fun eventType() = listOf(AnalyticsDestination.Seldevel)

    // Experiment and variant are left out when not set.
    override fun buildProperties(): Map<String, Any?> = when (this) {
        is PurchaseAborted -> mapOf(
            "product_id" to productId,
            "source" to source.name(),
            "show_trials" to showTrials,
            "experiment" to experiment,
            "variant" to variant,
            "is_new_user" to isNewUser,
        )
    }
}
