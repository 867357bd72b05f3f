package org.quasania.android.analytics.events

import tracking.EventType
import tracking.TypedAnalyticsEvent

object ReminderCancelled : TypedAnalyticsEvent() {
    /**
     * An empty type list is returned, so this event carries no event types.
     */
    override fun eventType(): List<EventType> = emptyList()

    override fun eventName(): String {
        return "Reminder Cancelled"
    }
}
