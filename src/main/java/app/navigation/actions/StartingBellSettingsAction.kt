/*
 * Describes a global navigation to the starting-bell settings destination, carrying a
 * MeditationType and a theme flag. actionId names the graph action, and arguments is rebuilt from
 * the two fields each time it is read.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class StartingBellSettingsAction(val meditationType: MeditationType, val isDarkTheme: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_startingBellSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(MeditationType::class.java) -> putParcelable("meditationType", meditationType as Parcelable)
                Serializable::class.java.isAssignableFrom(MeditationType::class.java) -> putSerializable("meditationType", meditationType as Serializable)
                else -> throw UnsupportedOperationException("${MeditationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // This is written after the when, so the entry is never added when the type check
            // throws. Keys are looked up by name, so the order is otherwise irrelevant.
            putBoolean("isDarkTheme", isDarkTheme)
        }

    override fun toString(): String =
        "ActionGlobalToStartingBellSettingsFragment(meditationType=$meditationType, isDarkTheme=$isDarkTheme)"
}
