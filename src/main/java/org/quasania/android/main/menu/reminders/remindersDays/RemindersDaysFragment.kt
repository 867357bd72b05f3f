/*
 * Lets the user choose which days a reminder repeats on and returns the choice to the previous
 * screen. The starting options come from the navigation arguments and fill the Epoxy list. Each
 * row click goes to the view model, whose state then refreshes both the list and the held options.
 * Back press writes those options into the previous entry's saved state and pops, while the
 * toolbar arrow leaves without writing them.
 */
package org.quasania.android.main.menu.reminders.remindersDays

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentRemindersDaysBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.main.menu.reminders.RemindersOptionsViewItem
import remindersdays.RemindersDaysFragmentArgs
import remindersdays.RemindersDaysViewModel

@StabilityInferred(parameters = 0)
class RemindersDaysFragment : BaseFragment<FragmentRemindersDaysBinding>(FragmentRemindersDaysBinding::inflate) {

    // Reminder options selected by user
    private lateinit var reminderOptions: RemindersOptionsViewItem

    private val navArgs by navArgs<RemindersDaysFragmentArgs>()
    private val viewModel: RemindersDaysViewModel by viewModel()
    private val listController by lazy { RemindersDaysListController() }

    /**
     * The key must match the one RemindersFragment observes. reminderOptions must already be set
     * from the navigation arguments, or reading the lateinit field throws.
     */
    fun saveAndNavigateBack() {
        val controller = findNavController()
        // Pass reminder options to RemindersFragment to readjust views on the screen
        controller.previousBackStackEntry?.savedStateHandle
            ?.set("reminders_day_option", reminderOptions)
        controller.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding { list.setController(listController) }

        listController.onItemClicked = { newList -> viewModel.onChangeReminderRepeatList(newList) }

        // Navigate back without saving changes
        withBinding { toolbar.setNavigationOnClickListener { findNavController().navigateUp() } }

        val state = viewModel.state
        state.observe(viewLifecycleOwner) { data ->
            // The chosen days are kept in the options that back press saves.
            reminderOptions = reminderOptions.copy(reminderRepeatOptions = data)
            listController.setData(data)
        }

        // Set before the back callback is added, so saveAndNavigateBack always finds
        // reminderOptions initialised.
        reminderOptions = navArgs.reminderOptions

        // With no item animator, rows rebuilt by setData after each click change without the
        // default change animation.
        withBinding { list.itemAnimator = null }

        listController.setData(reminderOptions.reminderRepeatOptions)

        // Back press passes the chosen days back to the previous screen
        requireActivity().onBackPressedDispatcher.addCallback(this) { saveAndNavigateBack() }
    }
}
