/*
 * PlaylistDestination for saving a session into a playlist, carrying the session id, its
 * PlaylistSessionType, a resume-after flag and the NavigationSource. All four fields take part in
 * equality and hashing.
 */
package app.globalactions

import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

class SaveToPlaylist(
    val sessionId: String,
    val type: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val source: NavigationSource,
) : PlaylistDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Though NewPlaylist also has sessionId and type, this check means only another
        // SaveToPlaylist can be equal.
        if (other !is SaveToPlaylist) return false

        if (sessionId != other.sessionId) return false
        if (type != other.type) return false
        if (resumePlayingAfter != other.resumePlayingAfter) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + resumePlayingAfter.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        // Concatenated across two literals for line length only.
        return "SaveToPlaylist(sessionId=$sessionId, type=$type, resumePlayingAfter=$resumePlayingAfter," +
            " source=$source)"
    }
}
