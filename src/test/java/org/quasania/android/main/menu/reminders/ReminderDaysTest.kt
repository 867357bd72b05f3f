/*
 * Opens ReminderDaysFragment in the tabs' graph with a reminder whose seven days are all selected,
 * then checks what the screen shows. It then drives the screen's ReminderEventProvider view model
 * directly. Deselecting Monday changes the summary text, and Dismiss pops back to the entry below.
 * On the way it stores the edited reminder in that entry's SavedStateHandle under
 * "reminders_day_option".
 */
package org.quasania.android.main.menu.reminders

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.reminder2.ReminderRepeatOptionViewItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.main.menu.reminders.remindersDays.ReminderDaysFragment
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reminders.Dismiss
import reminders.ReminderDaySelected
import reminders.ReminderEventProvider
import reminders.ViewLoaded
import org.quasania.android.host.showTabsGraph

/** The reminder days screen (ReminderDaysFragment) in the tab graph, through sideMenuModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class ReminderDaysTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun aToggledDayChangesTheRepeatTextAndGoesBackToTheReminder() {
        backend.start()
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val (host, navController) = showTabsGraph(activity)
        val days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").map { ReminderRepeatOptionViewItem(it, true) }
        val reminder = ReminderViewItem(isReminderEnabled = true, formattedTime = "9:00 AM", reminderRepeatOptions = days, repeatOptionsFormattedText = "Every day")
        // Captured before navigating so that, after Dismiss, the test can compare destinations and
        // read this entry's savedStateHandle.
        val below = navController.currentBackStackEntry!!

        navController.navigate(R.id.remindersDaysFragment, bundleOf("options" to reminder))
        val root = activity.findViewById<View>(android.R.id.content)!!
        // Sunday is the last day in the list, so its text appearing means the whole list has been
        // drawn.
        idleUntil { "Sunday" in texts(root) }
        assertTrue(listOf("Repeat", "Every day", "Monday", "Sunday").all { it in texts(root) })

        val fragment = host.childFragmentManager.primaryNavigationFragment as ReminderDaysFragment
        // single() fails the test if the fragment's store holds no view model of this type or more
        // than one.
        val viewModel = fragment.viewModelStore.keys().mapNotNull { fragment.viewModelStore[it] as? ReminderEventProvider }.single()
        // Every day can be unselected on this screen; the text names the days left.
        viewModel.handleEvent(ReminderDaySelected(days[0]))
        // Seven selected days minus Monday leaves six, which the summary joins as abbreviations
        // separated by ", ".
        idleUntil { "Tue, Wed, Thu, Fri, Sat, Sun" in texts(root) }
        val changed = (viewModel.state.value as ViewLoaded).reminderOptions
        // Only the first entry, Monday, flips to false; the other six keep the true they started
        // with.
        assertEquals(listOf(false, true, true, true, true, true, true), changed.reminderRepeatOptions.map { it.isSelected })

        // Leaving hands the changed reminder to the screen below, and goes back to it.
        viewModel.handleEvent(Dismiss)
        // The pop is asynchronous, so the test waits until the days screen is no longer current.
        idleUntil { navController.currentDestination?.id != R.id.remindersDaysFragment }
        assertEquals(below.destination.id, navController.currentDestination?.id)
        // The value the screen below receives must equal the view model's last loaded options, not
        // the reminder that was originally passed in.
        assertEquals(changed, below.savedStateHandle.get<ReminderViewItem>("reminders_day_option"))
    }
}
