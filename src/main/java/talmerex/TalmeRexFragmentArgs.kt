/*
 * Reads the fragment's navigation arguments, a collection id and a NavigationSource, out of a
 * Bundle. fromBundle checks each key for presence first and for null second, so a missing key and
 * a null value raise different IllegalArgumentException messages.
 */
package talmerex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.analytics.NavigationSource

data class TalmeRexFragmentArgs(
    val collectionId: String,
    val source: NavigationSource
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TalmeRexFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel app classes
            // such as NavigationSource.
            bundle.classLoader = TalmeRexFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("collectionId"))
                throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
            val collectionId = bundle.getString("collectionId") ?: throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("source"))
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            // This check runs only after source is known to be present. An enum passes because
            // Java enums are Serializable. Any other unsupported type throws here, before the
            // value is read.
            if (!Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) && !Serializable::class.java.isAssignableFrom(NavigationSource::class.java))
                throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            // A stored value of another type fails this cast with ClassCastException instead of
            // reaching the null check below.
            val source = bundle.get("source") as NavigationSource?
            if (source == null) throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return TalmeRexFragmentArgs(collectionId, source)
        }
    }
}
