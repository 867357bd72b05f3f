/*
 * Input for UpdatePlaylistBookmarkUseCase; toString prints Params rather than the class name.
 */
package app.offline

data class PlaylistParams(
    val playlistId: String,
    val isBypassingWiFiOnly: Boolean
) {
    override fun toString(): String =
        "Params(playlistId=$playlistId, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
