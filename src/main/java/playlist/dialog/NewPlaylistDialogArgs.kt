/*
 * Holds the navigation arguments for the new-playlist dialog and rebuilds them from a Bundle.
 * sessionId, sessionType and resumePlayingAfter are required, and a missing key or a null value
 * raises IllegalArgumentException. isDarkTheme is optional and falls back to false.
 */
package playlist.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class NewPlaylistDialogArgs(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val isDarkTheme: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPlaylistDialogArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // sessionType can be restored from the bundle.
            bundle.classLoader = NewPlaylistDialogArgs::class.java.classLoader
            if (!bundle.containsKey("sessionId")) {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }

            val sessionId = bundle.getString("sessionId")
                ?: throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("sessionType")) {
                throw IllegalArgumentException("Required argument \"sessionType\" is missing and does not have an android:defaultValue")
            }

            // sessionType is read only when its class is Parcelable or Serializable; otherwise
            // UnsupportedOperationException is thrown and no argument past sessionId is read.
            if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java) ||
                Serializable::class.java.isAssignableFrom(PlaylistSessionType::class.java)
            ) {
                val sessionType = bundle.get("sessionType") as PlaylistSessionType?
                    ?: throw IllegalArgumentException("Argument \"sessionType\" is marked as non-null but was passed a null value.")

                if (!bundle.containsKey("resumePlayingAfter")) {
                    throw IllegalArgumentException("Required argument \"resumePlayingAfter\" is missing and does not have an android:defaultValue")
                }

                // The key is checked first because getBoolean returns false for a missing key,
                // which would hide an absent required argument.
                val resumePlayingAfter = bundle.getBoolean("resumePlayingAfter")

                val isDarkTheme = if (bundle.containsKey("isDarkTheme")) bundle.getBoolean("isDarkTheme") else false

                return NewPlaylistDialogArgs(sessionId, sessionType, resumePlayingAfter, isDarkTheme)
            } else {
                throw UnsupportedOperationException(PlaylistSessionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
