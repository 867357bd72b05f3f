/*
 * Builds the navigation action to the starting bell settings screen; each read of arguments packs
 * the meditation type and theme flag into a new Bundle under fixed keys.
 */
package actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Directions to the starting bell settings screen for one meditation type, with the theme flag.
 */
data class ActionGlobalToStartingBellSettingsFragment(
    val meditationType: MeditationType,
    val isDarkTheme: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_startingBellSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The check is on MeditationType's class, not on the value, so every call takes
                // the same branch; a type that is both Parcelable and Serializable is stored as
                // Parcelable.
                Parcelable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putParcelable("meditationType", meditationType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(MeditationType::class.java) -> {
                    putSerializable("meditationType", meditationType as Serializable)
                }
                else -> {
                    // Thrown when arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(
                        MeditationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            putBoolean("isDarkTheme", isDarkTheme)
        }
}
