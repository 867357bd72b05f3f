/*
 * Navigation arguments for the interval bell settings screen, built from a Bundle by fromBundle.
 * meditationType is required and must be non-null, while isDarkTheme is optional and defaults to
 * false.
 */
package app.melmevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class IntervalBellSettingsState(
    val meditationType: MeditationType, val isDarkTheme: Boolean
) : NavArgs {

    override fun toString(): String =
        "IntervalBellSettingsFragmentArgs(meditationType=$meditationType, isDarkTheme=$isDarkTheme)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntervalBellSettingsState {
            // The app's class loader is set before any read so that a Parcelable or Serializable
            // MeditationType stored in the bundle can be unmarshalled.
            bundle.setClassLoader(IntervalBellSettingsState::class.java.classLoader)
            val result: MeditationType
            // A bundle without the key throws IllegalArgumentException, because the argument has
            // no default.
            if (!bundle.containsKey("meditationType")) {
                throw IllegalArgumentException("Required argument \"meditationType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java) || Serializable::class.java.isAssignableFrom(
                    MeditationType::class.java
                )
            ) {
                // The key can be present but hold null, and that case is rejected here as well.
                val meditationTypeArg =
                    bundle.get("meditationType") as MeditationType?
                    ?: throw IllegalArgumentException("Argument \"meditationType\" is marked as non-null but was passed a null value.")
                result = meditationTypeArg
            } else {
                // Reached only when the reflective check finds that MeditationType is neither
                // Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val isDarkThemeArg: Boolean
            // For example, a bundle holding only meditationType yields isDarkTheme = false.
            isDarkThemeArg = if (bundle.containsKey("isDarkTheme")) {
                bundle.getBoolean("isDarkTheme")
            } else {
                false
            }
            return IntervalBellSettingsState(result, isDarkThemeArg)
        }
    }
}
