/*
 * Checks ReminderSettingsViewModel's rules for turning the reminder on, with the exact-alarm
 * permission set through ShadowAlarmManager before each screen. screen starts the app, loads the
 * given reminder with a Navigator that records commands, and waits for ViewLoaded. storedReminder
 * reads what RemindersCache holds. Each test sends ReminderEnabled and checks the resulting state,
 * the stored reminder and the commands.
 */
package app.operators

import app.flow3.Command
import app.flow3.Navigator
import app.reminder2.ReminderRepeatOptionViewItem
import app.reminders.RemindersCache
import app.util.optional.Optional2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlarmManager

/** The reminder screen's rules for turning the reminder on (ReminderViewModel, through notificationSettingsModule). */
@RunWith(RobolectricTestRunner::class)
class ReminderViewModelTest {
    /**
     * Holds the commands the view model sends through the recorder, in order. Each test instance
     * has its own list.
     */
    private val commands = mutableListOf<Command>()
    private val recorder = object : Navigator {
        override fun navigate(event: Command) {
            commands += event
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun screen(item: ReminderViewItem?): ReminderSettingsViewModel {
        AppHost.start()
        val viewModel = GlobalContext.get().get<ReminderSettingsViewModel>()
        // The recorder is handed over here, so every command the screen sends lands in commands.
        viewModel.selectReminder(item, false, recorder)
        idleUntil { viewModel.state.value is ViewLoaded }
        return viewModel
    }

    private fun storedReminder() =
        (GlobalContext.get().get<RemindersCache>().observe().blockingFirst() as Optional2<*>).getOrNull()

    @Test
    fun withNoDayPickedTurningOnAsksForADayAndStoresNothing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Both days are present but neither is picked, which leads to the no-repeat dialog.
        val noDays = listOf("Monday", "Tuesday").map { ReminderRepeatOptionViewItem(it, false) }
        val viewModel = screen(ReminderViewItem(false, 7, 30, "7:30 AM", noDays, "", false))

        viewModel.handleEvent(ReminderEnabled)
        idleUntil { viewModel.state.value is ShowNoRepeatOptionsDialog }
        assertTrue(viewModel.state.value is ShowNoRepeatOptionsDialog)
        assertEquals(null, storedReminder())
        assertTrue(commands.isEmpty())
    }

    @Test
    fun withBothPermissionsTurningOnStoresTheReminderAndTheSwitchStaysOn() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // No reminder is given, so the view model starts from its own.
        val viewModel = screen(null)

        viewModel.handleEvent(ReminderEnabled)
        idleUntil { (viewModel.state.value as? ViewLoaded)?.viewItem?.isReminderEnabled == true }
        assertEquals(true, (viewModel.state.value as ViewLoaded).viewItem.isReminderEnabled)
        // Storing the reminder also closes the screen, with exactly one CloseReminder command.
        assertEquals(listOf<Command>(CloseReminder), commands)
        assertTrue(storedReminder() != null)
    }

    @Test
    fun withoutTheExactAlarmPermissionTurningOnAsksForItAndStoresNothing() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val viewModel = screen(null)

        viewModel.handleEvent(ReminderEnabled)
        idleUntil { viewModel.state.value is RequestExactAlarmPermission }
        // While asking for the permission, the state already shows the switch on, though nothing
        // is stored yet.
        assertEquals(true, (viewModel.state.value as RequestExactAlarmPermission).viewItem.isReminderEnabled)
        assertEquals(null, storedReminder())

        viewModel.handleEvent(AlarmPermissionRequested)
        idleUntil { commands.isNotEmpty() }
        // The navigator gets the permission request only after AlarmPermissionRequested.
        assertEquals(listOf<Command>(AlarmPermissionRequest), commands)
    }
}
