/*
 * Packs a MeditationType and a dark-theme flag for the interval-bell settings action. It has the
 * same fields and key names as the countdown and EldaVia actions, but a different actionId. Two
 * instances with equal fields are equal, because it is a data class.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class ActionGlobalToIntervalBellSettingsFragment(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_intervalBellSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The interface test uses the declared class of MeditationType, so each instance
                // goes into the Bundle the same way, under "meditationType".
                Parcelable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putParcelable("meditationType", meditationType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putSerializable("meditationType", meditationType as Serializable)
                }
                else -> {
                    // Nothing is returned if this throws, so a caller that reads arguments gets
                    // the exception.
                    throw UnsupportedOperationException(
                        MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // Always written, as a primitive boolean.
            putBoolean("isDarkTheme", isDarkTheme)
        }
}
