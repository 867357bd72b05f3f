/*
 * Reports a cancelled reminder as a single shared event object whose destination list is
 * overridden to be empty.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination as EventType
import app.analytics5.AnalyticsEvent as TypedAnalyticsEvent

object ReminderCancelled : TypedAnalyticsEvent() {
    override fun eventType(): List<EventType> = emptyList()

    override fun eventName(): String {
        return "Reminder Cancelled"
    }
}
