/*
 * Pairs a playlist id with an isBypassingWiFiOnly flag as a LessonBase subtype.
 */
package app.course

internal data class PlaylistDownloadParams(val id: String, val isBypassingWiFiOnly: Boolean) : LessonBase() {
    override fun toString() = "Playlist(id=$id, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
