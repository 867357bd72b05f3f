/*
 * Holds the two navigation arguments of the playlist lander screen and rebuilds them from a
 * Bundle, throwing IllegalArgumentException when either key is absent.
 */
package app.playlist

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PlaylistLanderFragmentArgs(
    public val playlistId: String,
    public val isSharedPlaylist: Boolean
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PlaylistLanderFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(PlaylistLanderFragmentArgs::class.java.classLoader)
            val __playlistId : String?
            if (bundle.containsKey("playlistId")) {
                __playlistId = bundle.getString("playlistId")
                // A present key holding null is rejected just like an absent one, so playlistId is
                // never null once this check passes.
                if (__playlistId == null) {
                    throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            }
            val __isSharedPlaylist : Boolean
            if (bundle.containsKey("isSharedPlaylist")) {
                // getBoolean returns a primitive, so key presence is the only check this argument
                // needs.
                __isSharedPlaylist = bundle.getBoolean("isSharedPlaylist")
            } else {
                throw IllegalArgumentException("Required argument \"isSharedPlaylist\" is missing and does not have an android:defaultValue")
            }
            return PlaylistLanderFragmentArgs(__playlistId, __isSharedPlaylist)
        }
    }
}
