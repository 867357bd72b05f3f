package app.actions

import app.playlist2.PlaylistBaseData
import io.reactivex.rxjava3.functions.Consumer
import playlist.dialog.NewPlaylistEventProcessor
import playlist.dialog.ShowPlaylistCreated
import playlist.dialog.ViewLoaded

/**
 * Runs once a playlist is created: tells the dialog the new playlist's id, and whether to show a
 * toast (when the playlist was made with a session in it).
 */
class CreatePlaylistAction(
    private val viewLoaded: ViewLoaded,
    private val holder: NewPlaylistEventProcessor,
    private val sessionsNotEmpty: Boolean,
    private val playlist: PlaylistBaseData,
) : Consumer<Any> {
    override fun accept(created: Any) {
        holder.sendEffect(ShowPlaylistCreated((created as PlaylistBaseData).id, sessionsNotEmpty))
    }
}
