package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

object RegistrationSuccess : AnalyticsEvent() {
    override fun eventName(): String = "Registration Success"
    /**
     * Routed only to Braze and Seldevel, the same pair as the other lifecycle events here.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Braze,
            AnalyticsDestination.Seldevel
        )
    }
}
