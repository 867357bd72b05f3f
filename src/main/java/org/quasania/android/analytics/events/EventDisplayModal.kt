/*
 * Analytics event "Event Display Modal". Its properties are the live-event base map for its model
 * plus that model's speakers.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel
import vg.LiveEventProperties

/**
Event Name. Event Display Modal

Properties
Name	Required	Description
speakers	true	All speakers of this event
 */

data class EventDisplayModal(
   val liveEventModel: LiveEventModel,
) : LogEvent(), LiveEvent {

    override fun baseEventProperties(liveEventViewItem: LiveEventModel): Map<String, String> =
        LiveEventProperties.baseProperties(this, liveEventViewItem)

    override fun eventName(): String = "Event Display Modal"

    /**
     * The base entries are copied first and speakers second, so a "speakers" key from the base map
     * would be overwritten. Values are typed Any, so the speakers value need not be a String like
     * the base entries.
     */
    override fun buildProperties(): Map<String, Any> {
        val props = mutableMapOf<String, Any>()
        props.putAll(baseEventProperties(liveEventModel))
        props.putAll(
            mapOf("speakers" to liveEventModel.speakers),
        )
        return props
    }
}
