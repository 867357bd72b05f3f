/*
 * Models the navigation to the save-playlist dialog. Each read of arguments builds a Bundle with
 * four entries, each keyed by its property name. The two object-typed values are stored as
 * Parcelable when their declared class implements it, otherwise as Serializable, and any other
 * type throws UnsupportedOperationException.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class ActionToSavePlaylistDialog(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val source: NavigationSource
) : BundleProvider {

    override fun getPosition(): Int {
        return R.id.action_to_savePlaylistDialog
    }

    override val arguments: Bundle get() {
            val dataClassBundle = Bundle()
            dataClassBundle.putString("sessionId", sessionId)

            // The test looks at PlaylistSessionType itself, so every value takes the same branch
            // whatever its runtime subclass.
            if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                dataClassBundle.putParcelable("sessionType", sessionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
                dataClassBundle.putSerializable("sessionType", sessionType)
            } else {
                throw UnsupportedOperationException(PlaylistSessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            dataClassBundle.putBoolean("resumePlayingAfter", resumePlayingAfter)

            // If either check throws, the Bundle filled so far is dropped and nothing is returned.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                dataClassBundle.putParcelable("source", source)
            } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                dataClassBundle.putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return dataClassBundle
        }
}
