/*
 * Carries the arguments for the tab bar's new-playlist dialog action, and getPosition names the
 * navigation action id. Each read of arguments builds a fresh Bundle. How sessionType is stored is
 * chosen from its declared class, not from the value.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class TabBarToNewPlaylistDialogAction(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val isDarkTheme: Boolean
) : BundleProvider {

    override fun getPosition(): Int = R.id.action_tabBarFragment_to_newPlaylistDialog

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("sessionId", sessionId)
        // Parcelable is checked before Serializable, so a type that is both goes in as Parcelable;
        // an enum that is not Parcelable is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
            bundle.putParcelable("sessionType", sessionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistSessionType::class.java)) {
            bundle.putSerializable("sessionType", sessionType as Serializable)
        } else {
            // This branch is reached only when PlaylistSessionType is neither Parcelable nor
            // Serializable, so the type decides it and every read fails, whatever the value.
            throw UnsupportedOperationException(
                PlaylistSessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        bundle.putBoolean("resumePlayingAfter", resumePlayingAfter)
        bundle.putBoolean("isDarkTheme", isDarkTheme)
        return bundle
    }

    /**
     * Printed with the navigation action's name rather than the class name.
     */
    override fun toString() =
        "ActionTabBarFragmentToNewPlaylistDialog(sessionId=$sessionId, sessionType=$sessionType, " +
            "resumePlayingAfter=$resumePlayingAfter, isDarkTheme=$isDarkTheme)"
}
