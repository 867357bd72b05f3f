/*
 * Records that checkout options were shown, as an analytics event whose property map always holds
 * source and show_trials and adds id, experiment and variant only when they are non-null.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.presentation.analytics.CheckoutSource

/**
 * Every constructor parameter except source has a default, so a caller can pass only the source.
 */
data class PurchaseDisplayCheckoutOptions(
    val id: String? = null,
    val source: CheckoutSource,
    val showTrials: Boolean = false,
    val experiment: String? = null,
    val variant: String? = null,
) : AnalyticsEvent() {

    override fun eventName(): String = "Purchase Display Checkout Options"

    override fun buildProperties(): Map<String, String> {
        return buildMap {
            put("source", source.name())
            put("show_trials", showTrials.toString().replaceFirstChar { it.uppercase() }) // True / False
            id?.let { put("id", it) }
            experiment?.let { put("experiment", it) }
            variant?.let { put("variant", it) }
        }
    }
}
