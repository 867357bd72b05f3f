/*
 * Seeds the event provider's state once, then redraws from that state. Each tap goes to the
 * provider as an event, and the screen only shows the state the provider publishes. Back sends
 * Dismiss instead of popping the screen, so the provider and its attached navigator carry the days
 * back.
 */
package reminders

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Navigator
import app.reminder2.ReminderDaysViewItem
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.quasania.android.R
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * The reminder days screen: the week's days, each marked when the reminder repeats on it; a tap
 * toggles a day, and leaving the screen (back) hands the days on. It starts from [reminderArgs].
 */
@Composable
fun HandleEvents(eventProvider: ReminderEventProvider, reminderArgs: ReminderViewItem, navigator: Navigator) {
    // remember, keyed on the provider and the navigator, runs this block once for each pair. Its
    // value is the block's last expression, the result of attachNavigator, and observeAsState
    // needs that result to be a LiveData.
    val state by remember(eventProvider, navigator) {
        // The state is seeded only when it is null, so a state the provider already holds keeps
        // its toggled days instead of being reset to reminderArgs.
        if (eventProvider.state.value == null) {
            eventProvider.state.value = ViewLoaded(ReminderDaysViewItem(reminderArgs.reminderRepeatOptions), reminderArgs)
        }
        eventProvider.attachNavigator(navigator)
    }.observeAsState()
    // Until a ViewLoaded arrives, nothing is drawn.
    val loaded = state as? ViewLoaded ?: return
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Back is intercepted, so Dismiss reaches the provider, which hands the days on.
    BackHandler { eventProvider.handleEvent(Dismiss) }
    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        Text(stringResource(R.string.reminder_days_title), style = typography.headline, color = colors.textPrimary)
        Text(loaded.reminderOptions.repeatOptionsFormattedText, style = typography.bodySmall, color = colors.textSecondary)
        // Each row sends ReminderDaySelected with its day. The day is toggled in the provider, and
        // the row is redrawn from the new state.
        loaded.viewItem.days.forEach { day ->
            Row(Modifier.fillMaxWidth().clickable { eventProvider.handleEvent(ReminderDaySelected(day)) }.padding(vertical = 12.dp)) {
                // Unselected days use the tertiary text colour; selected ones also get a check
                // mark.
                Text(day.name, Modifier.weight(1f), style = typography.body, color = if (day.isSelected) colors.textPrimary else colors.textTertiary)
                if (day.isSelected) {
                    Text("✓", style = typography.body, color = colors.accent)
                }
            }
        }
    }
}
