/*
 * Logs a change to a retreat's notification setting, recording the new state and its source with
 * the shared properties.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatEventNotificationsSettings(
    val name: String,
    val isEnabled: Boolean,
    val eventHash: String,
    val source: EventSource
) : LogEvent(), RetreatEvent {

    override fun buildProperties(): Map<String, Any> {
        return baseRetreatProperties(name, eventHash) + mapOf(
            "response" to if (isEnabled) "enabled" else "disabled",
            "source" to source.type
        )
    }

    /**
     * Sends this event to both the Amplitude and Braze targets.
     */
    override fun eventType(): List<LogEvent.EventType> {
        return listOf(LogEvent.EventType.AMPLITUDE, LogEvent.EventType.BRAZE)
    }

    override fun eventName(): String {
        return "Event Notifications Settings"
    }
}
