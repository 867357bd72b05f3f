/*
 * Draws the reminder settings from the state of ReminderSettingsViewModel, which selectReminder
 * picks from the view item, the skip flag and the navigator. Every control sends an event to the
 * view model, and the kind of the next state decides which prompt, if any, shows under the days:
 * no days chosen, the exact alarm permission, or notifications. The caller's modifier, when given,
 * is the base of the layout, and otherwise a plain Modifier is used.
 */
package app.screens

import android.app.AlarmManager
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.flow3.Navigator
import app.operators.AlarmPermissionRequested
import app.operators.CloseReminderClicked
import app.operators.NotificationPermissionRequested
import app.operators.ReminderDisabled
import app.operators.ReminderEnabled
import app.operators.ReminderSettingsViewModel
import app.operators.ReminderTimeUpdated
import app.operators.RemindersViewState
import app.operators.RepeatOptionsClicked
import app.operators.RequestExactAlarmPermission
import app.operators.ShowNoRepeatOptionsDialog
import app.operators.ShowSystemNotificationDialog
import app.operators.SkipReminderClicked
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * The meditation reminder screen: a switch that turns the reminder on or off, its time (tapping it
 * picks another) and its days (tapping them opens the reminder days screen), the prompts the
 * reminder needs (a day, the exact alarm permission, notifications), and close or skip. With no
 * [viewItem] the view model loads the stored reminder.
 */
@Composable
fun ReminderScreen(
    modifier: Modifier?,
    isSkipReminderButtonVisible: Boolean,
    viewItem: ReminderViewItem?,
    navigator: Navigator,
) {
    // The view model comes from Koin rather than from the caller, unlike the view item and the
    // navigator.
    val viewModel = koinViewModel<ReminderSettingsViewModel>()
    // The view item, the skip flag and the navigator are all keys, so a new view item runs
    // selectReminder again and loads a new state.
    val state by remember(viewModel, viewItem, navigator) {
        viewModel.selectReminder(viewItem, isSkipReminderButtonVisible, navigator)
    }.observeAsState()
    // Read on every composition; the safe call below copes with a null service.
    val alarms = LocalContext.current.getSystemService(AlarmManager::class.java)
    // Back from the device's setting with the exact alarm permission granted, the held reminder is stored.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // False when the service is missing or exact alarms are still refused, so the screen keeps
        // waiting for the permission.
        if (state is RequestExactAlarmPermission && alarms?.canScheduleExactAlarms() == true) viewModel.handleEvent(AlarmPermissionRequested)
    }
    // Placed after the effect, so the resume check stays registered even while no state has
    // arrived.
    val reminderState = state as? RemindersViewState ?: return
    val item = reminderState.viewItem
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val context = LocalContext.current

    @Composable
    fun Action(text: Int, onClick: () -> Unit) =
        Text(stringResource(text), Modifier.clickable(onClick = onClick).padding(vertical = 8.dp), style = typography.button, color = colors.textPrimary)

    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxSize().background(colors.background).padding(16.dp)) {
        Action(R.string.close) { viewModel.handleEvent(CloseReminderClicked) }
        Text(stringResource(R.string.notifications_and_reminders_reminders), style = typography.headline, color = colors.textPrimary)
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.reminder_daily_reminder), Modifier.weight(1f), style = typography.body, color = colors.textPrimary)
            // The switch shows the state's value; flipping it sends an event, and the switch only
            // moves when the model's next state changes.
            Switch(
                checked = item.isReminderEnabled,
                onCheckedChange = { viewModel.handleEvent(if (it) ReminderEnabled else ReminderDisabled) }
            )
        }
        Text(
            item.formattedTime,
            Modifier.clickable {
                // Opens at the reminder's hour and minute in 12-hour view; the chosen hour still
                // comes back as 0-23.
                TimePickerDialog(context, { _, hour, minute -> viewModel.handleEvent(ReminderTimeUpdated(hour, minute)) }, item.hour, item.minute, false).show()
            }.padding(vertical = 8.dp),
            style = typography.body, color = colors.textPrimary
        )
        // The text shows the chosen days, and a tap passes RepeatOptionsClicked to the view model.
        Text(
            item.repeatOptionsFormattedText,
            Modifier.clickable { viewModel.handleEvent(RepeatOptionsClicked) }.padding(vertical = 8.dp),
            style = typography.body, color = colors.textSecondary
        )
        // The state is of one kind at a time, so at most one prompt shows.
        when (reminderState) {
            is ShowNoRepeatOptionsDialog -> Text(stringResource(R.string.reminder_no_days), style = typography.body, color = colors.error)
            is RequestExactAlarmPermission -> {
                Text(stringResource(R.string.reminder_alarm_permission), style = typography.body, color = colors.textSecondary)
                // This is the same event the resume check sends, so a tap here and a return with
                // the permission granted lead to the same step.
                Action(R.string.reminder_allow) { viewModel.handleEvent(AlarmPermissionRequested) }
            }
            is ShowSystemNotificationDialog -> {
                Text(stringResource(R.string.reminder_notification_permission), style = typography.body, color = colors.textSecondary)
                Action(R.string.reminder_allow) { viewModel.handleEvent(NotificationPermissionRequested) }
            }
            else -> Unit
        }
        // Shown only when the view item's flag says so.
        if (item.isSkipReminderButtonVisible) {
            Action(R.string.reminder_skip) { viewModel.handleEvent(SkipReminderClicked) }
        }
    }
}
