/*
 * Reads the countdown settings screen's navigation arguments from a Bundle. The meditation type is
 * required and must not be null, while the dark-theme flag falls back to false when it is absent.
 */
package app.paywall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class CountdownSettingsFragmentArgs(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CountdownSettingsFragmentArgs {
      // Sets the class loader so the meditation type can be unparcelled from the bundle.
      bundle.setClassLoader(
          CountdownSettingsFragmentArgs::class.java.classLoader)
      return CountdownSettingsFragmentArgs(
          with(bundle) {
            if (!containsKey("meditationType")) {
              // A missing key throws here, before the null check below is reached.
              throw IllegalArgumentException(
                  "Required argument \"meditationType\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on MeditationType's class, so the same branch runs on every
            // call.
            if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java) ||
                Serializable::class.java.isAssignableFrom(MeditationType::class.java)) {
              this["meditationType"] as MeditationType? ?: throw IllegalArgumentException(
                  "Argument \"meditationType\" is marked as non-null but was passed a null value.")
            } else {
              throw UnsupportedOperationException(
                  MeditationType::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
            }
          }, with(bundle) {
            // A missing key gives false rather than an error.
            if (containsKey("isDarkTheme")) {
              getBoolean("isDarkTheme")
            } else {
              false
            }
          })
    }
  }
}
