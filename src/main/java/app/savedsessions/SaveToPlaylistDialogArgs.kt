/*
 * Rebuilds the save-to-playlist dialog's four navigation arguments from a Bundle and checks that
 * each one is present and non-null. fromBundle reads the keys in a fixed order and throws on the
 * first problem, so a caller gets either a complete argument object or an exception. No argument
 * has a fallback value, so every key is required.
 */
package app.savedsessions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import androidx.navigation.NavArgs

data class SaveToPlaylistDialogArgs(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val source: NavigationSource
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveToPlaylistDialogArgs {
            // Sets the bundle's class loader to this class's loader before any read, so the typed
            // values stored under sessionType and source can be resolved when they are
            // unparcelled.
            bundle.classLoader = SaveToPlaylistDialogArgs::class.java.classLoader
            val varSessionId: String?
            if (bundle.containsKey("sessionId")) {
                varSessionId = bundle.getString("sessionId")
                if (varSessionId == null) {
                    throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }

            val varSessionType: PlaylistSessionType?
            if (bundle.containsKey("sessionType")) {
                // Accepts the stored value only when PlaylistSessionType is Parcelable or
                // Serializable; otherwise reading it fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PlaylistSessionType::class.java) || Serializable::class.java.isAssignableFrom(
                        PlaylistSessionType::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected, just like a missing key,
                    // because the argument is non-null.
                    varSessionType = bundle.get("sessionType") as PlaylistSessionType?
                    if (varSessionType == null) {
                        throw IllegalArgumentException("Argument \"sessionType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PlaylistSessionType::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionType\" is missing and does not have an android:defaultValue")
            }

            val varResumePlayingAfter: Boolean?
            if (bundle.containsKey("resumePlayingAfter")) {
                // getBoolean cannot return null, so a present key is enough and no null check
                // follows.
                varResumePlayingAfter = bundle.getBoolean("resumePlayingAfter")
            } else {
                throw IllegalArgumentException("Required argument \"resumePlayingAfter\" is missing and does not have an android:defaultValue")
            }

            val varSource: NavigationSource
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) || Serializable::class.java.isAssignableFrom(
                        NavigationSource::class.java
                    )
                ) {
                    // Same check as for sessionType, written as an elvis throw instead of an if
                    // block.
                    varSource = (bundle.get("source") as NavigationSource?)
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavigationSource::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            // Every local is assigned and non-null by this point, so the constructor receives four
            // valid values.
            return SaveToPlaylistDialogArgs(varSessionId, varSessionType, varResumePlayingAfter, varSource)
        }
    }
}
