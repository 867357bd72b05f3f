/*
 * Logs an RSVP to a retreat, whose properties are just the shared retreat properties built from
 * its name and event hash.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatEventRSVP(
    val name: String,
    val eventHash: String
) : LogEvent(), RetreatEvent {
    override fun buildProperties(): Map<String, Any> {
        return baseRetreatProperties(name, eventHash)
    }

    override fun eventName(): String {
        return "Event RSVP"
    }
}
