/*
 * Sends a MeditationType and a theme flag to the EldaVia settings screen. It uses the same key
 * names and the same storage rules as the countdown and interval-bell actions, so only actionId
 * tells them apart.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class ActionGlobalToEldaViaSettingsFragment(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_eldaViaSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // Parcelable is checked first. If MeditationType implements both interfaces, it
                // goes in through putParcelable under "meditationType".
                Parcelable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putParcelable("meditationType", meditationType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putSerializable("meditationType", meditationType as Serializable)
                }
                else -> {
                    // Raised only when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(
                        MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // The boolean is written last, and only if the type was stored without an error.
            putBoolean("isDarkTheme", isDarkTheme)
        }
}
