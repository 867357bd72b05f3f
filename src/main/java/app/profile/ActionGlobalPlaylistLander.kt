/*
 * Navigation request for the playlist lander: a String and a Boolean go straight into the Bundle
 * under their property names, with no type checks.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

data class ActionGlobalPlaylistLander(
  val playlistId: String,
  val isSharedPlaylist: Boolean,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_playlistLander

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("playlistId", playlistId)
      putBoolean("isSharedPlaylist", isSharedPlaylist)
    }
}
