/*
 * Analytics event for adding a track to a playlist. It carries the playlist's name, id and client
 * id, plus the track's name and id.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class PlaylistAddContent(
    val playlistName: String,
    val playlistId: String,
    val playlistClientId: String,
    val trackName: String,
    val trackId: String
) : AnalyticsEvent() {
    override fun eventName() = "Playlist Add Content"

    /**
     * The id fields are sent under hash keys, with playlistId as playlist_hash and trackId as
     * track_hash.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            "playlist_name" to playlistName,
            "playlist_hash" to playlistId,
            "playlist_client_id" to playlistClientId,
            "track_name" to trackName,
            "track_hash" to trackId
        )
}
