/*
 * Shows the reminder screen inside the typography provider. It reads the skip-button flag from the
 * fragment's view model and gives the screen the fragment's nav controller and activity as client
 * options.
 */
package app.operators

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.dispatch2.ClientOptions
import app.screens.ReminderScreen
import app.ui.typography.TypographyProvider
import org.quasania.android.main.menu.reminders.ReminderFragment
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import java.lang.ref.WeakReference

@Composable
fun ReminderDialogContent(
    fragment: ReminderFragment,
    viewItem: ReminderViewItem?,
) {
    TypographyProvider.Provide {
        // Only the skip-button visibility flag is passed to the screen as view state, not the
        // whole current value.
        val viewState = fragment.viewModel
            .value
            .isSkipReminderButtonVisible

        // The activity is held weakly so the screen options do not keep it alive.
        ReminderScreen(
            null, viewState, viewItem, ClientOptions(
                fragment.findNavController(),
                WeakReference(fragment.activity),
            )
        )
    }
}
