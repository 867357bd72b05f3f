package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

/**
 * Captures when a user starts a new subscription.
 */
object SubscriptionStarted : AnalyticsEvent() {
    override fun eventName(): String {
        return "Subscription Started"
    }

    /**
     * This event goes to Braze and Seldevel only.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
    }
}
