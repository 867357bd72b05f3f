/*
 * Logs a retreat add-to-calendar choice as the shared retreat properties plus the choice and where
 * it came from.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatEventAddToCalendar(
    val name: String,
    val isEnabled: Boolean,
    val eventHash: String,
    val source: EventSource
) : LogEvent(), RetreatEvent {
    override fun eventName() = "Event Add to Calendar"

    override fun buildProperties(): Map<String, Any?> {
        // isEnabled is logged as "enabled" or "disabled" under the key response, and keys on the
        // right win on a clash.
        return baseRetreatProperties(name, eventHash) + mapOf(
            "response" to if (isEnabled) "enabled" else "disabled",
            "source" to source.type
        )
    }
}
