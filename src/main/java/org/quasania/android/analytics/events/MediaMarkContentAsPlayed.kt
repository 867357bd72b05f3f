/*
 * Logs a session, pack or show being marked as played, carrying the media parameters;
 * copyWithMediaParams swaps them through the data-class copy.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaMarkContentAsPlayed(
    val type: Type,
    override val mediaParams: MediaParameters
) : AnalyticsEvent(), MediaParameterEventLog {

    override fun eventName(): String = "Media Mark Content as Played"

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
        copy(mediaParams = mediaParams)

    override fun buildProperties(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        putAll(mediaParams.properties)
        // Put last, so it replaces any applies_to from the media map; Pack yields "pack".
        put("applies_to", type.name.lowercase())
    }

    enum class Type {
        Session,
        Pack,
        Show
    }
}
