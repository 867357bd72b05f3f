/*
 * Holds the navigation arguments for the ending-bell settings screen and rebuilds them from a
 * Bundle. Equality, hash and text form cover both fields. fromBundle requires meditationType to be
 * present and non-null, and treats a missing isDarkTheme as false.
 */
package eldavia.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

class EldaViaSettingsFragmentArgs(@JvmField val meditationType: MeditationType, val isDarkTheme: Boolean) :
    NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldaViaSettingsFragmentArgs) return false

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
        return "EldaViaSettingsFragmentArgs(meditationType=$meditationType, isDarkTheme=$isDarkTheme)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EldaViaSettingsFragmentArgs {
            // Sets the class loader so Parcelable or Serializable values of app classes can be
            // read back from the bundle.
            bundle.setClassLoader(EldaViaSettingsFragmentArgs::class.java.getClassLoader())
            val __meditationType: MeditationType?
            if (bundle.containsKey("meditationType")) {
                // Reads the value only when MeditationType is Parcelable or Serializable;
                // otherwise it throws UnsupportedOperationException even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(MeditationType::class.java)
                ) {
                    __meditationType = bundle.get("meditationType") as MeditationType?
                } else {
                    throw UnsupportedOperationException(MeditationType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, just as a missing key is below.
                if (__meditationType == null) {
                    throw IllegalArgumentException("Argument \"meditationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meditationType\" is missing and does not have an android:defaultValue")
            }
            // Unlike meditationType, isDarkTheme is optional and defaults to false.
            val isDark =
                if (bundle.containsKey("isDarkTheme")) bundle.getBoolean("isDarkTheme") else false
            return EldaViaSettingsFragmentArgs(__meditationType, isDark)
        }
    }
}
