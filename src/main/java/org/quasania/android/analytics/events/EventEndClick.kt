package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel
import vg.LiveEventProperties

/**
Event name	Event End Click

Properties
Name	Required	Description
speakers	true	All speakers of this event
end_seconds	false	Only sent when the model has a value
duration	false	Only sent when the model has a value
 */

data class EventEndClick(
    val liveEventModel: LiveEventModel,
) : LogEvent(), LiveEvent {

    override fun baseEventProperties(liveEventViewItem: LiveEventModel): Map<String, String> =
        LiveEventProperties.baseProperties(this, liveEventViewItem)

    override fun eventName(): String = "Event End Click"

    override fun buildProperties(): Map<String, Any> {
        val props = mutableMapOf<String, Any>()
        // Base keys are inserted first; the later puts win on any key clash.
        props.putAll(baseEventProperties(liveEventModel))
        props.putAll(
            mapOf(
                "speakers" to liveEventModel.speakers,
            ),
        )
        // A null endSeconds leaves the key out entirely rather than sending a null value.
        liveEventModel.endSeconds?.let {
            props.putAll(
                mapOf("end_seconds" to it),
            )
        }
        // Same for duration: the key appears only when the model has a value.
        liveEventModel.duration?.let {
            props.putAll(
                mapOf("duration" to it),
            )
        }

        return props
    }
}
