package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

/**
 * Used to track a Media Content Featured impression by its hash, sent to Braze
 */

data class MediaContentFeaturedHash(
    val hash: String
) : LogEvent() {
    /**
     * The hash is part of the event name, so each hash is logged as a separate Braze event rather
     * than as a property of one event.
     */
    override fun eventName(): String = "Media Content Featured $hash"

    override fun eventType(): List<EventType> = listOf(EventType.BRAZE)
}
