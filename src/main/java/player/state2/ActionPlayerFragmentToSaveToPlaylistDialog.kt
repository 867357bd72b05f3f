/*
 * Navigation action from the player to the save-to-playlist dialog, giving a resource id and a
 * Bundle rebuilt on every read of arguments. Both sessionType and source pass through the same
 * runtime type check before they are stored.
 */
package player.state2

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import java.io.Serializable

data class ActionPlayerFragmentToSaveToPlaylistDialog(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val source: NavigationSource
) : BundleProvider {
    override fun getPosition(): Int = R.id.action_playerFragment_to_saveToPlaylistDialog
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("sessionId", sessionId)
            // The check is made on the declared class, not the instance, so every value of this
            // type takes the same branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                putParcelable("sessionType", sessionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                putSerializable("sessionType", sessionType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PlaylistSessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean("resumePlayingAfter", resumePlayingAfter)
            // The same rule applies to source: an enum NavigationSource is stored as Serializable,
            // while a type with neither interface throws UnsupportedOperationException while the
            // Bundle is being built.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(
                    NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
