/*
 * Builds the "Playlist Copied" analytics event from two playlists. The source playlist supplies
 * its name, client id and id, and the new playlist supplies its name and client id.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.PlaylistDetails

data class PlaylistCopied(
    val originalPlaylist: PlaylistDetails,
    val newPlaylist: PlaylistDetails,
) : AnalyticsEvent() {

    override fun buildProperties(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["original_playlist_name"] = originalPlaylist.name
        // Null client ids are sent as the text "no_client_id", because the map's values are
        // non-null Any. This means both client-id keys are always present.
        map["original_playlist_client_id"] = originalPlaylist.clientId ?: "no_client_id"
        map["original_playlist_hash"] = originalPlaylist.id
        map["playlist_name"] = newPlaylist.name
        map["playlist_client_id"] = newPlaylist.clientId ?: "no_client_id"
        return map
    }

    override fun eventName(): String = "Playlist Copied"
}
