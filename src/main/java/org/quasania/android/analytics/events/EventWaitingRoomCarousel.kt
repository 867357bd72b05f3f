package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

/*
####################################
#Event Waiting Room Carousel Spec
####################################
This event is fired when the user scrolls through the waiting room carousel.

Event Name: Event Waiting Room Carousel
Properties
    card_number - Indicates the current card count. Cannot be null.
--BASE RetreatEvent PARAMETERS--
 */

data class EventWaitingRoomCarousel(
    val name: String,
    val eventHash: String,
    val cardNumber: Int,
) : LogEvent(),
    RetreatEvent {

    /**
     * If the base ever held card_number, the value passed here would replace it.
     */
    override fun buildProperties(): Map<String, Any?> {
        val superProperties = baseRetreatProperties(name, eventHash)
        // plus returns a new map, so the base map is left unchanged; card_number is always present
        // because cardNumber is a non-null Int.
        return superProperties.plus(mapOf(Pair("card_number", cardNumber)))
    }

    override fun eventName(): String {
        return "Event Waiting Room Carousel"
    }
}
