/*
 * A value object for a selected playlist, given by id and an optional view item; equality needs
 * both to match.
 */
package app.marker

import app.async.CourseChartKt
import app.playlist.model.PlaylistViewItem

class PlaylistSelected(
    val id: String,
    val playlistViewItem: PlaylistViewItem?,
) : CourseChartKt() {
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is PlaylistSelected &&
                    id == other.id &&
                    playlistViewItem == other.playlistViewItem
            )

    /**
     * Computed as (id·31 + item or 0 when null)·31 + false.hashCode(), in line with equals.
     */
    override fun hashCode(): Int =
        (31 * ((31 * id.hashCode()) + (playlistViewItem?.hashCode() ?: 0))) +
            false.hashCode()

    /**
     * showToast is always printed as false.
     */
    override fun toString(): String =
        "Playlist(id=$id, playlistViewItem=$playlistViewItem, showToast=false)"
}
