/*
 * Puts a MeditationType and a dark-theme flag into a new Bundle for the global add-time-settings
 * action, and returns its action id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class ActionGlobalToAddTimeSettingsFragment(
  val meditationType: MeditationType,
  val isDarkTheme: Boolean
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    // This check runs before isDarkTheme is stored, so an unsupported MeditationType throws and no
    // Bundle is returned at all. Enum types pass through the Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(MeditationType::class.java)) {
      result.putParcelable("meditationType", meditationType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeditationType::class.java)) {
      result.putSerializable("meditationType", meditationType as Serializable)
    } else {
      throw UnsupportedOperationException(
        MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    result.putBoolean("isDarkTheme", isDarkTheme)
    return result
  }

  override fun getPosition() = R.id.action_global_to_addTimeSettingsFragment
}
