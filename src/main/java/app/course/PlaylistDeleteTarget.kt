/*
 * A ContentBase subtype naming one playlist id whose downloads are deleted.
 */
package app.course

internal data class PlaylistDeleteTarget(val id: String) : ContentBase() {
    override fun toString() = "Playlist(id=$id)"
}
