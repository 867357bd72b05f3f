/*
 * Rebuilds the typed arguments from a navigation bundle, where the selected filter is optional and
 * comes back null when absent.
 */
package app.contentlist.action

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyLibrarySavedSessionFragmentArgs(
    val selectedFilter: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyLibrarySavedSessionFragmentArgs {
            // Set before any read, so that parcelled values in the bundle are unmarshalled with
            // this app's classes.
            bundle.classLoader = MyLibrarySavedSessionFragmentArgs::class.java.classLoader
            val __selectedFilter: String?
            if (bundle.containsKey("selectedFilter")) {
                __selectedFilter = bundle.getString("selectedFilter")
            } else {
                __selectedFilter = null
            }
            return MyLibrarySavedSessionFragmentArgs(
                selectedFilter = __selectedFilter,
            )
        }
    }
}
