/*
 * Logs an end click on a retreat event, using the shared properties from the model plus any track
 * counts the model has.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel

data class RetreatEventEndClick(
    val retreatEventModel: RetreatEventModel
) : LogEvent(), RetreatEvent {
    override fun buildProperties(): Map<String, Any> {
        val properties = baseRetreatProperties(retreatEventModel).toMutableMap()
        // Each count is added only when it is non-null, so a missing count leaves out the key
        // rather than storing a null value.
        retreatEventModel.tracksRemaining?.let { properties["event_tracks_remaining"] = it }
        retreatEventModel.tracksCompleted?.let { properties["event_tracks_completed"] = it }
        return properties
    }

    override fun eventName(): String {
        return "Event End Click"
    }
}
