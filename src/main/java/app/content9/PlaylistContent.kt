/*
 * Completion screen item made of a playlist and an integer index.
 */
package app.content9

import app.playlist.Playlist

data class PlaylistContent(
    val playlist: Playlist,
    val index: Int,
) : CompletionScreenItem()
