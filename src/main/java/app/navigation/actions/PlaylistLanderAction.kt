/*
 * Describes a global navigation to the playlist lander, passing the playlist id and the shared
 * flag as plain Bundle entries. For example, ("p1", true) yields playlistId "p1" and
 * isSharedPlaylist true.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class PlaylistLanderAction(val playlistId: String, val isSharedPlaylist: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_playlistLander

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("playlistId", playlistId)
            putBoolean("isSharedPlaylist", isSharedPlaylist)
        }

    override fun toString(): String =
        "ActionGlobalPlaylistLander(playlistId=$playlistId, isSharedPlaylist=$isSharedPlaylist)"
}
