/*
 * Logs joining a retreat event, with the shared model properties plus the join cutoff flag when
 * the model sets it.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel

data class RetreatEventJoin(
    val retreatEventModel: RetreatEventModel
) : LogEvent(), RetreatEvent {
    override fun buildProperties(): Map<String, Any> {
        val properties = baseRetreatProperties(retreatEventModel).toMutableMap()
        retreatEventModel.eventJoinCutOff?.let {
            // The Boolean is sent as a number, so true becomes 1 and false becomes 0, and a null
            // flag adds no key.
            properties["event_join_cutoff"] = if (it) 1 else 0
        }
        return properties
    }

    override fun eventName(): String {
        return "Event Join"
    }
}
