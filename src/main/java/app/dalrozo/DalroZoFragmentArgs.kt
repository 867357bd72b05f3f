/*
 * Navigation arguments holding the required playlist id; fromBundle throws
 * IllegalArgumentException when the playlistId key is absent or maps to null.
 */
package app.dalrozo

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalroZoFragmentArgs(val playlistId: String) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalroZoFragmentArgs {
            // Set before reading, so the bundle resolves classes through this class's loader.
            bundle.classLoader = DalroZoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("playlistId")) throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            else {
                val playlistId = bundle.getString("playlistId") ?: throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
                return DalroZoFragmentArgs(playlistId)
            }
        }
    }
}
