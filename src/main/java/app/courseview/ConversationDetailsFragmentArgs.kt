/*
 * Rebuilds the conversation details navigation arguments from a Bundle, reading a courseId string
 * and a NavigationSource under the keys "courseId" and "source". Both keys are required and must
 * be non-null; a missing key or a null value throws IllegalArgumentException, so the factory never
 * returns partial args.
 */
package app.courseview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.analytics.NavigationSource

data class ConversationDetailsFragmentArgs(
    val courseId: String,
    val source: NavigationSource,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so a
            // Parcelable NavigationSource can be unmarshalled.
            bundle.setClassLoader(ConversationDetailsFragmentArgs::class.java.classLoader)
            return ConversationDetailsFragmentArgs(
                if (bundle.containsKey("courseId")) {
                    bundle.getString("courseId") ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("source")) {
                    // The type check is made on the NavigationSource class itself, not on the
                    // stored value; if it fails, even a present source throws
                    // UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) || Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                        bundle.get("source") as NavigationSource? ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
