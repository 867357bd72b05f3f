/*
 * Gives the same Bundle keys and the same action id as ActionGlobalPlaylistLander, so both classes
 * navigate to one destination with identical arguments.
 */
package app.navigation.actions

import android.os.Bundle
import app.navigation9.BundleProvider
import org.quasania.android.R

data class ActionGlobalPlaylistLanderV2(
  val playlistId: String,
  val isSharedPlaylist: Boolean
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("playlistId", playlistId)
    result.putBoolean("isSharedPlaylist", isSharedPlaylist)
    return result
  }

  override fun getPosition() = R.id.action_global_playlistLander

  /**
   * Prints the other class's name, so log output cannot tell the two classes apart.
   */
  override fun toString(): String =
    "ActionGlobalPlaylistLander(playlistId=$playlistId, isSharedPlaylist=$isSharedPlaylist)"
}
