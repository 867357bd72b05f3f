/*
 * Effect naming the created playlist id and whether a toast shows.
 */
package playlist.dialog

data class ShowPlaylistCreated(
    val playlistId: String,
    val isShowingToast: Boolean,
) : ComposerHolder()
