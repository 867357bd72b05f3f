/*
 * Builds the "Playlist Remove Download" analytics event, whose properties are copied unchanged
 * from the playlist's properties. Being a plain class, it has no value-based equality.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.PlaylistDetails

class PlaylistRemoveDownload(
    val playlistDetails: PlaylistDetails,
) : AnalyticsEvent() {

    override fun buildProperties(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        with(playlistDetails) {
            map.putAll(this.properties)
        }
        return map
    }

    override fun eventName(): String = "Playlist Remove Download"
}
