package reminders

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.profile.ProfileEventNavigator
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.main.menu.reminders.remindersDays.ReminderDaysFragment

/**
 * Builds the screen inside the app theme and forwards view model events to the profile navigator.
 */
@Composable
fun ReminderDaysFragment.Content() {
    MindTrailTheme {
        val viewModel = koinViewModel<ReminderEventProvider>()

        // The reminder options come from the fragment's navigation arguments, so the screen starts
        // from the caller's current settings.
        HandleEvents(
            eventProvider = viewModel,
            reminderArgs = reminderArgs.options,
            navigator = ProfileEventNavigator(findNavController(), 6, false)
        )
    }
}
