/*
 * ContentDestination for a playlist id plus a shared flag; both fields take part in equality and
 * hashing.
 */
package app.globalactions

class Playlist(
    val playlistId: String,
    val isSharedPlaylist: Boolean,
) : ContentDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false

        if (playlistId != other.playlistId) return false
        // The same id opened as shared and as not shared gives two unequal destinations.
        if (isSharedPlaylist != other.isSharedPlaylist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playlistId.hashCode()
        result = 31 * result + isSharedPlaylist.hashCode()
        return result
    }

    override fun toString(): String {
        return "Playlist(playlistId=$playlistId, isSharedPlaylist=$isSharedPlaylist)"
    }
}
