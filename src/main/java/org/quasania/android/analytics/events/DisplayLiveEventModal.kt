package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel
import vg.RetreatEventProperties

/**
Event name	Display Live Event Modal

Properties
Name	Type	Required	Description
current_state	String	true	early, available, or late
previous_source	String	true	always retreat_playlist
 * */

data class DisplayLiveEventModal(
    val name: String,
    val eventHash: String,
    val currentState: RetreatEvent.RetreatLiveMeetingCurrentState,
) : LogEvent(), RetreatEvent {

    /**
     * Builds the shared retreat properties from this event's name and hash.
     */
    override fun baseRetreatProperties(name: String, eventHash: String): Map<String, Any> =
        RetreatEventProperties.baseProperties(this, name, eventHash)

    override fun baseRetreatProperties(retreatEventModel: RetreatEventModel): Map<String, Any> =
        RetreatEventProperties.modelProperties(this, retreatEventModel)

    override fun eventName(): String = "Display Live Event Modal"

    /**
     * Base properties come first; a base key named current_state or previous_source would be
     * overwritten by these values.
     */
    override fun buildProperties(): Map<String, Any> = baseRetreatProperties(name, eventHash) +
        mapOf(
            Pair("current_state", currentState.state),
            Pair("previous_source", "retreat_playlist"),
        )
}
