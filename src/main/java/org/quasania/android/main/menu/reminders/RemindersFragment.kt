/*
 * Shows the reminders screen and keeps it in step with its view model and with the day picker
 * screen. On view creation it logs a display event, attaches the view model and shows the root
 * view only while isScreenOpen is true. It also watches its own back stack entry's saved state
 * under the key reminders_day_option, which RemindersDaysFragment sets before popping, and passes
 * each received item to onChangeDayOption.
 */
package org.quasania.android.main.menu.reminders

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import databinding.FragmentRemindersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.events.Prompt
import org.quasania.presentation.features.base.BaseFragment
import reminders.RemindersViewModel

@StabilityInferred(parameters = 0)
class RemindersFragment : BaseFragment<FragmentRemindersBinding>(FragmentRemindersBinding::inflate) {
    private val viewModel: RemindersViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // A null value means the view model has not yet said whether the screen is open, so
            // the event is logged only then and not again when the view is recreated.
            if (isScreenOpen.value == null) {
                val event = Prompt(
                    type = Prompt.Type.NOTIFICATION,
                    action = Prompt.Action.DISPLAY,
                )
                analytics.logEvent(event)
            }

            attach()
        }

        // A null value counts as closed and hides the whole screen.
        viewModel.isScreenOpen.distinctUntilChanged().observe(viewLifecycleOwner) { isOpen ->
            withBinding { root.isVisible = isOpen == true }
        }
        withBinding { toolbar.setNavigationOnClickListener { findNavController().navigateUp() } }
        // See if user has changed the day options. If so, update VM
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<RemindersOptionsViewItem>("reminders_day_option")
            ?.observe(viewLifecycleOwner) { viewModel.onChangeDayOption(it) }

    }
}
