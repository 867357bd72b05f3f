/*
 * Navigation action from the player to the new playlist dialog, pairing a resource id with an
 * argument Bundle. The Bundle is rebuilt on each read of arguments, so later reads reflect no
 * outside edits to an earlier one.
 */
package player.state2

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import java.io.Serializable

data class ActionPlayerFragmentToNewPlaylistDialog(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean = true,
    val isDarkTheme: Boolean
) : BundleProvider {
    override fun getPosition(): Int = R.id.action_playerFragment_to_newPlaylistDialog
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("sessionId", sessionId)
            // Parcelable is checked first, so a type implementing both interfaces is stored as
            // Parcelable; an enum reaches the Serializable branch, and a type with neither throws
            // on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                putParcelable("sessionType", sessionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                putSerializable("sessionType", sessionType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PlaylistSessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Without an explicit value, resumePlayingAfter is stored as true.
            putBoolean("resumePlayingAfter", resumePlayingAfter)
            putBoolean("isDarkTheme", isDarkTheme)
        }
}
