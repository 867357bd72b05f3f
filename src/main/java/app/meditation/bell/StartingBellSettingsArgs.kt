/*
 * Holds the starting bell settings screen's navigation arguments, a meditation type and a
 * dark-theme flag, and rebuilds them from a Bundle. equals and hashCode both use the two fields,
 * so instances with an equal type and flag match.
 */
package app.meditation.bell

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

class StartingBellSettingsArgs(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartingBellSettingsArgs) return false

        if (meditationType != other.meditationType) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meditationType.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartingBellSettingsFragmentArgs(meditationType=$meditationType, isDarkTheme=$isDarkTheme)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StartingBellSettingsArgs {
            // Setting the Bundle's class loader to this class's loader before reading lets a
            // parceled or serialized MeditationType be restored.
            bundle.classLoader = StartingBellSettingsArgs::class.java.classLoader
            // A missing meditationType key fails at once, since it has no default.
            if (!bundle.containsKey("meditationType")) {
                throw IllegalArgumentException("Required argument \"meditationType\" is missing and does not have an android:defaultValue")
            }

            val meditationType: MeditationType
            // If MeditationType is neither Parcelable nor Serializable, this throws
            // UnsupportedOperationException. A key that is present but holds null throws
            // IllegalArgumentException.
            if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java) || Serializable::class.java.isAssignableFrom(
                    MeditationType::class.java
                )
            ) {
                meditationType = bundle["meditationType"] as MeditationType?
                    ?: throw IllegalArgumentException("Argument \"meditationType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val isDarkTheme: Boolean
            // isDarkTheme is optional and defaults to false when its key is absent.
            if (bundle.containsKey("isDarkTheme")) {
                isDarkTheme = bundle.getBoolean("isDarkTheme")
            } else {
                isDarkTheme = false
            }

            return StartingBellSettingsArgs(meditationType, isDarkTheme)
        }
    }
}
