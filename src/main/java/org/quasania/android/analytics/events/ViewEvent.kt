/*
 * Logs a view of a live event. Its properties are the map that baseEventProperties from LiveEvent
 * builds from the model, with nothing added.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel

data class ViewEvent(val liveEventModel: LiveEventModel) : LogEvent(), LiveEvent {

    override fun eventName(): String = "View Event"

    override fun buildProperties(): Map<String, String> {
        return baseEventProperties(liveEventModel)
    }
}
