/*
 * Holds the arguments of the sleep timer settings screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key only when it is present. Otherwise it keeps the constructor's
 * defaults: false for isDarkTheme and MainSheet for source.
 */
package sleeptimer.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource

data class SleepTimerSettingsFragmentArgs(
    val isDarkTheme: Boolean = false,
    val source: SleepTimerSettingsSource = SleepTimerSettingsSource.MainSheet,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SleepTimerSettingsFragmentArgs {
            // The class loader is set before any read so that the stored source object can be
            // restored from the bundle.
            bundle.setClassLoader(SleepTimerSettingsFragmentArgs::class.java.classLoader)
            return SleepTimerSettingsFragmentArgs(
                isDarkTheme = if (bundle.containsKey("isDarkTheme")) bundle.getBoolean("isDarkTheme") else false,
                source = if (bundle.containsKey("source")) {
                    // source is read only when its type is Parcelable or Serializable. Otherwise
                    // the method throws UnsupportedOperationException instead of falling back.
                    if (Parcelable::class.java.isAssignableFrom(SleepTimerSettingsSource::class.java) || Serializable::class.java.isAssignableFrom(
                            SleepTimerSettingsSource::class.java,
                        )
                    ) {
                        // A present key that holds null is rejected with IllegalArgumentException
                        // rather than replaced by the default. Only an absent key falls back to
                        // MainSheet.
                        bundle.get("source") as SleepTimerSettingsSource?
                            ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(SleepTimerSettingsSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    SleepTimerSettingsSource.MainSheet
                },
            )
        }
    }
}
