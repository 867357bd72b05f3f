/*
 * Builds the "Share Playlist" analytics event. It starts from the playlist's properties, then adds
 * the share id and, only when one is present, the token.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.PlaylistDetails

data class PlaylistShare(
    val playlistDetails: PlaylistDetails,
    val shareId: String,
    val shareToken: String?,
) : AnalyticsEvent() {

    override fun buildProperties(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        with(playlistDetails) {
            map.putAll(this.properties)
            // The share keys are written after putAll, so they overwrite any entries from the
            // playlist with the same key.
            map["share_id"] = shareId
            if (shareToken != null) {
                // A null token is omitted rather than sent, because the map cannot hold null
                // values.
                map["token"] = shareToken
            }
        }
        return map
    }

    override fun eventName(): String = "Share Playlist"
}
