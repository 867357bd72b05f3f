/*
 * Draws today's settings from the view model's LiveData state. Nothing appears until a ViewLoaded
 * arrives; then the screen shows a close text and seven read-only switch rows, each fed a
 * DurationOptionsState from the loaded view item. The navigator handed to the view model drops
 * every command. The only action on screen is the close text, which calls onBack.
 */
package app.gallevan.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Command
import app.flow3.Navigator
import app.gallevan.ui.DurationOptionsState
import app.gallevan.ui.GalleVanViewModel
import app.gallevan.ui.ViewLoaded
import app.theme.AppTheme
import org.quasania.android.R

/**
 * Today's settings: a back button, then one row an agenda item (title, what it is, whether it is
 * on, a New tag). The view model's processor takes no events, so the switches only show.
 */
@Composable
fun GalleVanScreen(viewModel: GalleVanViewModel, onBack: () -> Unit) {
    // Keying remember on viewModel attaches the navigator once per view model instance rather than
    // on every recomposition; a new view model attaches again.
    val state by remember(viewModel) {
        viewModel.attachNavigator(object : Navigator { override fun navigate(event: Command) = Unit })
    }.observeAsState()
    // state is null before the LiveData emits and may also be another state type; in both cases
    // the function returns early and draws nothing.
    val item = (state as? ViewLoaded)?.viewItem ?: return
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    @Composable
    fun SettingRow(title: Int, description: Int?, option: DurationOptionsState) {
        // The text column takes weight 1f, so it fills the width the switch leaves, and long
        // descriptions wrap instead of pushing the switch off screen.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(title), style = typography.body, color = colors.textPrimary)
                description?.let { Text(stringResource(it), style = typography.bodySmall, color = colors.textSecondary) }
                if (option.isNew) Text(stringResource(R.string.new_label), style = typography.caption, color = colors.accent)
            }
            // The switch is disabled and has an empty change handler, so it only reflects
            // isSelected and the user cannot flip it.
            Switch(checked = option.isSelected, onCheckedChange = {}, enabled = false)
        }
    }

    // Modifier order matters here. The background sits outside the scroll, so it stays fixed,
    // while the padding comes after verticalScroll and scrolls with the content.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        // clickable comes before padding, so the touch target includes the vertical padding around
        // the text.
        Text(
            stringResource(R.string.close),
            Modifier.clickable(onClick = onBack).padding(vertical = 8.dp),
            style = typography.button, color = colors.textPrimary
        )
        Text(stringResource(R.string.todays_settings_add_or_remove_daily_supports), style = typography.body, color = colors.textSecondary)
        // The introductory course row passes no description, so it shows only its title and, when
        // isNew is set, the New tag.
        SettingRow(R.string.todays_settings_introductory_course, null, item.introductoryCourse)
        SettingRow(R.string.todays_settings_daily_wisdom, R.string.todays_settings_daily_wisdom_description, item.reflections)
        SettingRow(R.string.todays_settings_meditation_timer, R.string.todays_settings_meditation_timer_description, item.meditationTimer)
        SettingRow(R.string.todays_settings_moment, R.string.todays_settings_moment_description, item.moment)
        SettingRow(R.string.todays_settings_daily_quote, R.string.todays_settings_daily_quote_description, item.quotes)
        SettingRow(R.string.todays_settings_sleep, R.string.todays_settings_sleep_description, item.sleep)
        SettingRow(R.string.todays_settings_my_list, R.string.todays_settings_my_list_description, item.myList)
    }
}
