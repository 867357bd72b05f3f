/*
 * Draws the notification settings hub from the view model's loaded state. The navigator is
 * attached to the view model once, and the LiveData this returns drives recomposition. Each row
 * hands its NotificationsEvent straight to the navigator, so a tap on a row never goes through the
 * view model.
 */
package app.dalrevio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Navigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.quasania.android.R

/**
 * The notification settings screen that DalreVioContent draws: a back button, then one row a
 * setting (mindful moments, meditation reminders, e-mail notifications, do not disturb, quotes),
 * each with what is set; tapping a row opens that setting's screen through the navigator.
 */
@Composable
fun DalreVioScreen(viewModel: SettingsViewModel, navigator: Navigator) {
    // Keyed on both arguments, so attachNavigator runs again only when the view model or the
    // navigator changes, not on every recomposition.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // While the state is null (before the first value) or any state other than ViewLoaded, the
    // screen draws nothing.
    val item = (state as? ViewLoaded)?.viewItem ?: return
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // This local Row shadows the Compose layout Row in this function's body, so the calls below
    // build a titled column, not a horizontal layout.
    @Composable
    fun Row(title: Int, event: NotificationsEvent, vararg subtitles: String) {
        // Clickable comes before padding, so the padded area is part of the touch target.
        Column(Modifier.fillMaxWidth().clickable { navigator.navigate(event) }.padding(vertical = 12.dp)) {
            Text(stringResource(title), style = typography.body, color = colors.textPrimary)
            // Empty subtitles are dropped. A moments row with a push subtitle and an empty e-mail
            // subtitle shows the title and one line.
            subtitles.filter { it.isNotEmpty() }.forEach { Text(it, style = typography.body, color = colors.textSecondary) }
        }
    }

    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            stringResource(R.string.close),
            Modifier.clickable { navigator.navigate(NotificationsEvent.NavigateBack) }.padding(vertical = 8.dp),
            style = typography.button, color = colors.textPrimary
        )
        Text(stringResource(R.string.menu_notifications), style = typography.headline, color = colors.textPrimary)
        Row(R.string.notifications_and_reminders_moments, NotificationsEvent.Moments, item.momentPushSubtitle, item.momentEmailSubtitle)
        Row(R.string.notifications_and_reminders_reminders, NotificationsEvent.Reminders, item.meditationRemindersSubtitle)
        Row(R.string.notifications_and_reminders_email, NotificationsEvent.Email, item.emailNotificationsSubtitle)
        // The do not disturb row is the only conditional one.
        if (item.isDoNotDisturbVisible) {
            Row(R.string.do_not_disturb_title, NotificationsEvent.DoNotDisturb, item.doNotDisturbSubtitle)
        }
        Row(R.string.notifications_and_reminders_quotes, NotificationsEvent.Quotes, item.quotePushSubtitle, item.quoteEmailSubtitle)
    }
}
