/*
 * Carries the navigation arguments for the add-time settings screen and rebuilds them from a
 * Bundle. fromBundle requires meditationType and rejects a missing key or a null value.
 * isDarkTheme is optional and defaults to false. equals, hashCode and toString each cover both
 * fields.
 */
package app.addtime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.Helpers
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import java.io.Serializable

class AddTimeSettingsFragmentArgs(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTimeSettingsFragmentArgs {
            // When the helper reports the key as absent, the call ends with
            // IllegalArgumentException, because meditationType has no default.
            if (!Helpers.bundleContainsKeyOfClass(bundle, "bundle", AddTimeSettingsFragmentArgs::class.java, "meditationType")) {
                throw IllegalArgumentException("Required argument \"meditationType\" is missing and does not have an android:defaultValue")
            }
            val __meditationType: MeditationType
            // The value is read from the bundle only if MeditationType is Parcelable or
            // Serializable; otherwise the call fails with UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java) || Serializable::class.java.isAssignableFrom(MeditationType::class.java)) {
                // A key that is present but holds null still throws, because the field is
                // non-null.
                __meditationType = bundle["meditationType"] as MeditationType? ?: throw IllegalArgumentException("Argument \"meditationType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __isDarkTheme: Boolean
            // An absent key yields false, which matches the constructor default.
            __isDarkTheme = if (bundle.containsKey("isDarkTheme")) {
                bundle.getBoolean("isDarkTheme")
            } else {
                false
            }
            return AddTimeSettingsFragmentArgs(__meditationType, __isDarkTheme)
        }
    }

    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTimeSettingsFragmentArgs) {
            return false
        } else {
            return meditationType == other.meditationType && isDarkTheme == other.isDarkTheme
        }
    }

    
    override fun hashCode(): Int {
        var result: Int
        // Folds both fields with the multiplier 31, so args that are equal under equals give the
        // same hash.
        result = meditationType.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    
    override fun toString(): String {
        return "AddTimeSettingsFragmentArgs(meditationType=" + meditationType + ", isDarkTheme=" + isDarkTheme + ")"
    }
}
