package reminders

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.ui.typography.TypographyProvider
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.main.menu.reminders.remindersDays.ReminderDaysFragment

/**
 * Builds the screen inside the app theme and forwards view model events to the reminder days
 * navigator.
 */
@Composable
fun ReminderDaysContent(remindersDaysNavigation: ReminderDaysFragment, viewModel: ReminderDaysFragmentArgs) {
    TypographyProvider.Provide {
        val eventProvider = koinViewModel<ReminderEventProvider>()

        // The reminder options come from the fragment's navigation arguments, so the screen starts
        // from the caller's current settings.
        HandleEvents(
            eventProvider = eventProvider,
            reminderArgs = viewModel.options,
            navigator = RemindersDaysNavigator(remindersDaysNavigation.findNavController())
        )
    }
}
