package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

/*
####################################
#Event End Display Spec
####################################
This event is fired when the end screen is displayed.

Event Name - Event End Display
Properties
    name - the name of the event. Cannot be null.
    event_hash - the universal event id. Cannot be null.
        --BASE RETREAT PARAMETERS--
*/

data class EventEndDisplay(
    val name: String,
    val eventHash: String,
) : LogEvent(),
    RetreatEvent {

    /**
     * Properties are only the shared retreat base built from name and eventHash; this event adds
     * nothing of its own.
     */
    override fun buildProperties(): Map<String, Any?> = baseRetreatProperties(name, eventHash)

    /**
     * The returned string is the event name the spec header gives, so changing it changes which
     * event is recorded.
     */
    override fun eventName(): String {
        return "Event End Display"
    }
}
