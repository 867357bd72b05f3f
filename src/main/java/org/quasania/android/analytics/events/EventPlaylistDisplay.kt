package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

/*
####################################
#Event Playlist Display Spec
####################################
This event is fired when the playlist is displayed.

Event Name - Event Playlist Display
Properties
    name - the name of the event. Cannot be null.
    event_hash - the universal event id. Cannot be null.
        --BASE RETREAT PARAMETERS--
*/

data class EventPlaylistDisplay(
    val name: String,
    val eventHash: String,
) : LogEvent(),
    RetreatEvent {

    /**
     * Only the shared retreat base properties are sent, built from name and eventHash.
     */
    override fun buildProperties(): Map<String, Any?> = baseRetreatProperties(name, eventHash)

    /**
     * This string is the recorded event name, matching the spec header.
     */
    override fun eventName(): String {
        return "Event Playlist Display"
    }
}
