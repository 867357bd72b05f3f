/*
 * Builds the "Playlist Deleted" analytics event with a copy of the playlist's own properties map.
 * Through the interface imported as ComposerHolder, it can also supply user attributes built from
 * the item count.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.model.PlaylistDetails

data class PlaylistDeleted(
    val playlistDetails: PlaylistDetails,
    val myListItemCount: Int?,
) : AnalyticsEvent(), ComposerHolder {

    override fun buildProperties(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        with(playlistDetails) {
            map.putAll(this.properties)
        }
        return map
    }

    override fun eventName(): String = "Playlist Deleted"

    override fun userAttributes(): Map<String, Any?>? {
        // When no count is given, this returns null and no attribute is produced. Otherwise the
        // count is clamped: 7 is sent as 3, and -1 is sent as 0.
        return myListItemCount?.let {
            // Count limited to the range 0..3
            mapOf("my_list_item_count" to it.coerceIn(0, 3))
        }
    }
}
