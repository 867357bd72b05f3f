/*
 * Shows the reminder dialog in Compose, seeded with a ReminderViewItem read from the current back
 * stack entry's saved state.
 */
package org.quasania.android.main.menu.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.operators.ReminderDialogContent
import app.operators.ReminderFragmentArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import app.util3.composeViewFor

class ReminderFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    /**
     * Held as a Lazy rather than delegated, so readers call value, which parses the fragment's
     * arguments on first access.
     */
    val viewModel: Lazy<ReminderFragmentArgs> = navArgs()

    /**
     * The item is read once per view creation. With no back stack entry or no stored value,
     * viewItem is null, and later updates go unseen here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Day option stored under "reminders_day_option" in the back stack entry's saved state
        val reminderViewItem = findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<ReminderViewItem>("reminders_day_option")
            ?.value
        return composeViewFor {
            ReminderDialogContent(
                fragment = this@ReminderFragment,
                viewItem = reminderViewItem
            )
        }
    }
}
