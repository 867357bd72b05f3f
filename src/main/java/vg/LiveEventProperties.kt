package vg

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.model.LiveEventModel

/**
 * The properties every live event reports: the event's name and hash, its source when known, and
 * the deep link's parameters.
 */
object LiveEventProperties {
    fun baseProperties(event: LiveEvent, model: LiveEventModel): Map<String, String> =
        mapOf("event_name" to model.nameLive, "event_hash" to model.eventHashLive) +
            listOfNotNull(model.source?.let { "source" to it }) +
            model.deepLinkParams.orEmpty()
}
