/*
 * Reports a redeemed subscription code: the token goes out as "code" and the source's id as
 * "source".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class SubscriptionRedeem(
    val token: String,
    val source: Source
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Subscription Redeem"
    }

    override fun buildProperties(): Map<String, String> {
        return mapOf("code" to token, "source" to source.id)
    }

    /**
     * Each id is sent verbatim as the source property.
     */
    enum class Source(val id: String) {
        APP_SHARE("app share"),
        PREVIEW_SHARE("preview share"),
        SOCIAL_SHARE("social_share")
    }

}
