/*
 * Describes a global navigation to the sleep-timer settings destination, carrying a theme flag and
 * a SleepTimerSettingsSource in a Bundle that is rebuilt on each read of arguments.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource

data class SleepTimerSettingsAction(
    val isDarkTheme: Boolean,
    val source: SleepTimerSettingsSource
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_sleepTimerSettingsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isDarkTheme", isDarkTheme)
            // Which branch runs depends only on the declared class of SleepTimerSettingsSource, so
            // it is the same for all instances.
            when {
                Parcelable::class.java.isAssignableFrom(SleepTimerSettingsSource::class.java) -> putParcelable("source", source as Parcelable)
                Serializable::class.java.isAssignableFrom(SleepTimerSettingsSource::class.java) -> putSerializable("source", source as Serializable)
            }
        }

    override fun toString(): String =
        "ActionGlobalToSleepTimerSettingsFragment(isDarkTheme=$isDarkTheme, source=$source)"
}
