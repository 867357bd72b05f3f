/*
 * Turns a playlist id and a shared flag into the arguments Bundle for the global playlist-lander
 * action, building it anew on each read, and returns the action's id.
 */
package app.navigation.actions

import android.os.Bundle
import app.navigation9.BundleProvider
import org.quasania.android.R

data class ActionGlobalPlaylistLander(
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
}
