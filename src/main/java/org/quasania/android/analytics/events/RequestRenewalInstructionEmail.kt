/*
 * Stateless analytics event for a request for renewal instruction emails; it overrides only its
 * name and its destination list.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

object RequestRenewalInstructionEmail : AnalyticsEvent() {
    override fun eventName(): String = "Request Renewal Instruction Email"

    /**
     * Sent only to Braze and Seldevel.
     */
    override fun eventType(): List<AnalyticsDestination> {
        return listOf(AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
    }
}
