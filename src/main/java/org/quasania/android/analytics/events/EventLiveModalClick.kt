package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

/*
####################################
#Event Live Modal Click Spec
####################################
This event is fired when the user clicks on a button in the Live Event modal.

Event Name: Event Live Event Modal Click
Properties
    current_state - the current state of the live meeting. Cannot be null.
    text - BACK TO RETREAT, EMAIL ME THE ZOOM LINK, GO BACK. Cannot be null.
--BASE RetreatEvent PARAMETERS--
 */

data class EventLiveModalClick(
    val name: String,
    val eventHash: String,
    val currentState: RetreatEvent.RetreatLiveMeetingCurrentState,
    val buttonMessage: RetreatLiveMeetingButtonMessage,
) : LogEvent(),
    RetreatEvent {

    override fun buildProperties(): Map<String, Any?> {
        val superProperties = baseRetreatProperties(name, eventHash)
        // Map plus lets the right-hand entries win, so current_state or text would replace a base
        // key of the same name.
        return superProperties + mapOf(
            "current_state" to currentState.state,
            "text" to buttonMessage.action,
        )
    }

    override fun eventName(): String {
        return "Event Live Event Modal Click"
    }

    /**
     * Each action string is sent as the text property and must match the three values the spec
     * lists.
     */
    enum class RetreatLiveMeetingButtonMessage(val action: String) {
        BACK_TO_RETREAT("BACK TO RETREAT"),
        EMAIL_ME_THE_ZOOM_LINK("EMAIL ME THE ZOOM LINK"),
        GO_BACK("GO BACK"),
    }
}
