package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

/**
 * Used to track a Media Content Featured impression by its name, sent to Braze
 */

data class MediaContentFeaturedName(
    val name: String
) : LogEvent() {
    /**
     * The name is joined into the event name, so each featured name becomes its own Braze event.
     */
    override fun eventName(): String = "Media Content Featured $name"

    override fun eventType(): List<EventType> = listOf(EventType.BRAZE)
}
