/*
 * Logs a session, pack or show being marked as unplayed, sending the media parameters with an
 * applies_to value.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaMarkContentAsUnplayed(
    val type: Type,
    val mediaParams: MediaParameters
) : AnalyticsEvent() {

    override fun eventName(): String = "Media Mark Content as Unplayed"

    override fun buildProperties(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        putAll(mediaParams.properties)
        // Lowercased enum name, Show becoming "show"; written last, so it wins over the media map.
        put("applies_to", type.name.lowercase())
    }

    enum class Type {
        Session,
        Pack,
        Show
    }
}
