/*
 * Builds the "Playlist Created" analytics event, whose properties are the playlist's name, client
 * id and track count. A null client id becomes "no_client_id".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.PlaylistDetails

data class PlaylistCreated(
    val playlistDetails: PlaylistDetails,
) : AnalyticsEvent() {

    override fun buildProperties(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        // Inside with, the names name, clientId and trackCount resolve to playlistDetails first,
        // before this event.
        with(playlistDetails) {
            map["playlist_name"] = name
            map["playlist_client_id"] = clientId ?: "no_client_id"
            map["track_count"] = trackCount
        }
        return map
    }

    override fun eventName(): String = "Playlist Created"
}
