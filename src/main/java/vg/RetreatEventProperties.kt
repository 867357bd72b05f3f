package vg

import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel

/**
 * The properties every retreat event reports: the retreat's name and event hash, and for a model
 * also its source and the deep link's parameters when known.
 */
object RetreatEventProperties {
    fun baseProperties(event: RetreatEvent, name: String, eventHash: String): Map<String, Any> =
        mapOf("event_name" to name, "event_hash" to eventHash)

    fun modelProperties(event: RetreatEvent, model: RetreatEventModel): Map<String, Any> =
        event.baseRetreatProperties(model.nameRetreat, model.eventHashRetreat) +
            listOfNotNull(model.source?.let { "source" to it }) +
            model.deepLinkParams.orEmpty()
}
