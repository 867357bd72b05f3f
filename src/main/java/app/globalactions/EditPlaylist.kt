/*
 * PlaylistDestination identified only by a playlist id: equals, hashCode and toString all read
 * that single string, so two instances for the same id are interchangeable as keys.
 */
package app.globalactions

class EditPlaylist(
    val playlistId: String,
) : PlaylistDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPlaylist) return false

        if (playlistId != other.playlistId) return false

        return true
    }

    override fun hashCode(): Int {
        return playlistId.hashCode()
    }

    override fun toString(): String {
        return "EditPlaylist(playlistId=$playlistId)"
    }
}
