/*
 * PlaylistDestination carrying a session id, its PlaylistSessionType and two flags, with equality
 * and hashing over all four fields in declaration order.
 */
package app.globalactions

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

class NewPlaylist(
    val sessionId: String,
    val type: PlaylistSessionType,
    val isPlayerPause: Boolean,
    val isDarkTheme: Boolean,
) : PlaylistDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPlaylist) return false

        if (sessionId != other.sessionId) return false
        if (type != other.type) return false
        if (isPlayerPause != other.isPlayerPause) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + its hash, so the order of these lines fixes the
        // value; reordering them changes hashes but not equality.
        var result = sessionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isPlayerPause.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewPlaylist(sessionId=$sessionId, type=$type, isPlayerPause=$isPlayerPause, isDarkTheme=$isDarkTheme)"
    }
}
