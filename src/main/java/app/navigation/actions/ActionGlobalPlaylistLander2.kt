/*
 * Carries a playlist id and a shared flag for the global playlist-lander action. Both values are a
 * string and a boolean, so arguments fills the Bundle with no type checks and cannot throw.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class ActionGlobalPlaylistLander2(
    val playlistId: String,
    val isSharedPlaylist: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_playlistLander

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("playlistId", playlistId)
            putBoolean("isSharedPlaylist", isSharedPlaylist)
        }

    override fun toString() = "ActionGlobalPlaylistLander(playlistId=$playlistId, isSharedPlaylist=$isSharedPlaylist)"
}
