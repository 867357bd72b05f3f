package interlude

import android.os.Bundle
import androidx.navigation.NavArgs

/** The interlude sheet's arguments (ActionGlobalToNorvoNexFragment's bundle): dark theme or not. */
data class NorvoNexFragmentArgs(val isDarkTheme: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NorvoNexFragmentArgs {
            bundle.classLoader = NorvoNexFragmentArgs::class.java.classLoader
            return NorvoNexFragmentArgs(bundle.getBoolean("isDarkTheme", false))
        }
    }
}
