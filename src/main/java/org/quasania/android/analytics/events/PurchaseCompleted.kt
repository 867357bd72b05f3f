/*
 * Describes a completed purchase as an analytics event, with one display name and a separate
 * Firebase name, and flattens its fields into a string property map. Required fields are always
 * written, and the optional ones are added only when present.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.FirebaseCustomNameEvent as FirebaseEventNamed
import org.quasania.presentation.analytics.CheckoutSource

data class PurchaseCompleted(
    val subscriptionOption: String,
    val currency: String?,
    val countryCode: String,
    val amountInCenti: Long,
    val email: String,
    val source: CheckoutSource,
    val orderId: String? = null,
    val showTrials: Boolean = false,
    val query: String? = null,
    val experiment: String? = null,
    val variant: String? = null,
) : AnalyticsEvent(), FirebaseEventNamed {

    override fun eventName(): String = "Purchase Completed"

    override fun eventFirebaseName(): String = "subscription_new"


    override fun buildProperties(): Map<String, String> {
        return buildMap {
            put("subscription_option", subscriptionOption)
            put("email", email)
            put("app_store_country", countryCode)
            // Converts hundredths to a decimal string, so 1999 becomes "19.99"; dividing by 100.0
            // keeps the fraction that integer division would drop.
            put("cost", (amountInCenti / 100.0).toString())
            put("show_trials", showTrials.toString().replaceFirstChar { it.uppercase() }) // True / False
            put("source", source.name())

            // A null optional field leaves its key out rather than writing an empty value.
            orderId?.let { put("orderId", it) }
            query?.let { put("query_string", it) }
            experiment?.let { put("experiment", it) }
            variant?.let { put("variant", it) }
        }
    }
}
