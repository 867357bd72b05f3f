/*
 * Draws a push and e-mail settings screen over any BaseViewModel whose state is a ScreenActions,
 * taking the texts, switches, times and update button from its secondaryAction. Each control sends
 * an event to the view model, and the model's next state redraws the screen; close and the
 * notification permission go to the navigator instead. QuotesSettingsScreen plugs in the quotes
 * view model and gets one from Koin when none is passed. The time rows show only while push is on,
 * and the warning shows only while the state is EndTimeBeforeStartTimeWarning.
 */
package app.screens

import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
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
import androidx.core.app.NotificationManagerCompat
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.settings2.EmailToggle
import app.settings2.EnableNotifications
import app.settings2.EndTimeBeforeStartTimeWarning
import app.settings2.EndTimeSelected
import app.settings2.NavigateBack
import app.settings2.PushToggle
import app.settings2.QuotesSettingsViewModel
import app.settings2.ScreenActions
import app.settings2.StartTimeSelected
import app.settings2.UpdateClicked
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.timesettings.TimeOfDay
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R

/** The quotes' settings screen: [PushEmailSettingsScreen] over the quotes' view model. */
@Composable
fun QuotesSettingsScreen(viewModel: QuotesSettingsViewModel?, navigator: Navigator) =
    PushEmailSettingsScreen(viewModel ?: koinViewModel<QuotesSettingsViewModel>(), navigator)

/**
 * A push/e-mail settings screen: its title and text, the push switch, the window's start and end
 * (tapping one picks another time), the e-mail switch, the update button, and close. Turning push on
 * while the device keeps the app from notifying asks for the permission.
 */
@Composable
fun PushEmailSettingsScreen(viewModel: BaseViewModel, navigator: Navigator) {
    // Remembered per view model and navigator, so the attach runs once for each pair.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // Until the state is a ScreenActions, the screen stays empty.
    val actions = state as? ScreenActions ?: return
    val item = actions.secondaryAction
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val context = LocalContext.current

    // A local composable, so it shares the colors, typography and context read above.
    @Composable
    fun Toggle(title: String, subtitle: String, checked: Boolean, onChange: (Boolean) -> Unit) =
        Row(
            Modifier.fillMaxWidth().toggleable(value = checked, onValueChange = onChange).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the texts all the width the switch leaves, which keeps the switch
            // at the end of the row.
            Column(Modifier.weight(1f)) {
                Text(title, style = typography.body, color = colors.textPrimary)
                Text(subtitle, style = typography.body, color = colors.textSecondary)
            }
            Switch(checked = checked, onCheckedChange = null)
        }

    @Composable
    fun Time(label: Int, time: TimeOfDay, onPicked: (Int, Int) -> Unit) =
        Text(
            stringResource(label) + " " + time.text,
            Modifier.clickable {
                // Opens at the stored time in 12-hour view; the picker still reports a 0-23 hour,
                // so choosing 9:30 PM calls onPicked(21, 30).
                TimePickerDialog(context, { _, hour, minute -> onPicked(hour, minute) }, time.hour, time.minute, false).show()
            }.padding(vertical = 8.dp),
            style = typography.body, color = colors.textPrimary
        )

    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        Text(
            stringResource(R.string.close),
            Modifier.clickable { navigator.navigate(NavigateBack.INSTANCE) }.padding(vertical = 8.dp),
            style = typography.button, color = colors.textPrimary
        )
        Text(item.content.title, style = typography.headline, color = colors.textPrimary)
        Text(item.content.subtitle, style = typography.body, color = colors.textSecondary)
        Toggle(item.content.pushTitle, item.content.pushSubtitle, item.isPushEnabled) { enabled ->
            if (enabled && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                navigator.navigate(EnableNotifications)
            }
            // Sent whether or not the permission was asked, so the setting changes even if the
            // permission is then refused.
            viewModel.handleEvent(PushToggle(enabled))
        }
        // The window's start and end show only while push is on.
        if (item.isPushEnabled) {
            Time(R.string.from, item.startTime) { hour, minute -> viewModel.handleEvent(StartTimeSelected(hour, minute)) }
            Time(R.string.to, item.endTime) { hour, minute -> viewModel.handleEvent(EndTimeSelected(hour, minute)) }
        }
        // The warning is drawn under the times while the state is of this kind; the times
        // themselves are still shown.
        if (actions is EndTimeBeforeStartTimeWarning) {
            Text(stringResource(R.string.notification_settings_end_time_before_start_time_error), style = typography.body, color = colors.error)
        }
        Toggle(item.content.emailTitle, item.content.emailSubtitle, item.isEmailEnabled) { viewModel.handleEvent(EmailToggle(it)) }
        // The view model decides both whether the button is enabled and what it says.
        Button(onClick = { viewModel.handleEvent(UpdateClicked) }, enabled = item.updateButton.isEnabled) {
            Text(item.updateButton.text)
        }
    }
}
