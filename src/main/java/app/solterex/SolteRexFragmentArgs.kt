/*
 * Navigation arguments for the SolteRex fragment, rebuilt from a Bundle by fromBundle. fromBundle
 * requires all three keys to be present, and requires packId and source to be non-null, while
 * courseId may be null.
 */
package app.solterex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.Helpers
import java.io.Serializable
import org.quasania.presentation.analytics.NavigationSource

data class SolteRexFragmentArgs(val packId: String, val courseId: String?, val source: NavigationSource) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SolteRexFragmentArgs {
            val packId: String
            // If this check fails, IllegalArgumentException is thrown; a present key that holds
            // null also throws.
            if (Helpers.bundleContainsKeyOfClass(bundle, "bundle", SolteRexFragmentArgs::class.java, "packId")) {
                packId = bundle.getString("packId")
                    ?: throw IllegalArgumentException("Argument \"packId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"packId\" is missing and does not have an android:defaultValue")
            }
            // The courseId key must be present even though its value may be null: a missing key
            // throws, and an explicit null is accepted.
            val courseId = if (bundle.containsKey("courseId")) {
                bundle.getString("courseId")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            } else {
                // The value is read with the untyped get and then cast, which covers both the
                // Parcelable and the Serializable form written by the directions classes; a
                // NavigationSource implementing neither throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) || Serializable::class.java.isAssignableFrom(
                        NavigationSource::class.java
                    )
                ) {
                    val source = bundle.get("source") as NavigationSource?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    return SolteRexFragmentArgs(packId, courseId, source)
                } else {
                    throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
