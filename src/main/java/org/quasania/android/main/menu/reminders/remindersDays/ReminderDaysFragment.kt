/*
 * Shows the reminder days screen in Compose, handing it this fragment as its navigation and the
 * navigation arguments under the name viewModel.
 */
package org.quasania.android.main.menu.reminders.remindersDays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import reminders.ReminderDaysContent
import reminders.ReminderDaysFragmentArgs
import app.util3.composeViewFor

class ReminderDaysFragment : Fragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    /**
     * navArgs parses the fragment's arguments on first read and caches them, and it throws if the
     * fragment has no arguments.
     */
    private val viewModel: ReminderDaysFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            ReminderDaysContent(
                remindersDaysNavigation = this@ReminderDaysFragment,
                viewModel = viewModel
            )
        }
    }
}
