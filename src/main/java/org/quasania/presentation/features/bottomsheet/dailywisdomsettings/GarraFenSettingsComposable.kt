/*
 * Builds the daily wisdom settings sheet as a column of four setting rows and a Resume button. The
 * summaries come from three observed streams: background audio preferences, the practice settings'
 * NorvoNex value and the autoplay flag. The sleep timer supplies a fourth summary. Each row's tap
 * goes through the injected CompositeGlobalNavigator and carries args.isDarkTheme to the sheet it
 * opens. The NavController is used only to close this sheet.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.garrafen.GarraFenSettingsFragmentArgs
import app.globalactions.BackgroundSounds
import app.globalactions.SleepTimer as SleepTimerSettings
import app.mapping6.SettingsSummaryFormatter
import app.navigation5.CompositeGlobalNavigator
import app.practice.settings.TextRowItem
import app.resources2.ResourceReader
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import destinations.DailyWisdomEditTeachers
import destinations.InterludeSettings
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.presentation.features.player.playersettings.SettingRow
import org.quasania.presentation.features.player.playersettings.backgroundAudioRow
import org.quasania.presentation.features.player.playersettings.observe
import org.quasania.presentation.features.player.playersettings.observeSleepTimer
import org.quasania.presentation.features.player.playersettings.sleepTimerSummary
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import sleeptimer.SleepTimer

/**
 * The daily wisdom settings sheet (in no file; written from GarraFenSettingsMapper and GarraFenState): the general
 * background sound, the reflections' autoplay with its interlude and the sleep timer, each with its summary from the
 * stores the player reads, and the teachers heard (GarraFenState's selectTeachers row). A row opens that setting's own sheet on top; Resume closes this one.
 */
@Composable
fun GarraFenSettingsComposable(args: GarraFenSettingsFragmentArgs, navigationController: NavController) {
    // Row destinations go through this global navigator. Closing this sheet goes through
    // navigationController instead.
    val navigator = koinInject<CompositeGlobalNavigator>()
    val formatter = SettingsSummaryFormatter(koinInject<ResourceReader>())
    val backgroundAudioRepository = koinInject<BackgroundAudioRepository>()
    val practiceSettings = koinInject<PracticeSettingsRepository>()
    val preferences by observe(remember { backgroundAudioRepository.observeBackgroundAudioPreferences() }, null)
    val norvoNex by observe(remember { practiceSettings.observeNorvoNex() }, null)
    val autoplay by observe(remember { practiceSettings.observeAutoplayReflections().map { it.isEnabled } }, null)

    // The same General value builds the summary and the BackgroundSounds destination, so the
    // summary describes the setting that the opened sheet edits.
    val general = BackgroundAudioSettingTypeViewItem.General
    val backgroundAudio = preferences?.let { backgroundAudioRow(formatter, it, general) }
    // The autoplay summary exists only once norvoNex and its reflections are non-null. A duration
    // is passed only while reflections are enabled. For example, enabled with durationSeconds 30
    // passes 30.seconds, and disabled passes null.
    val autoplayRow = norvoNex?.reflections?.let { reflections ->
        formatter.formatAutoplaySummary(autoplay == true, reflections.takeIf { it.isEnabled }?.durationSeconds?.seconds)
    }
    val sleepTimer = observeSleepTimer()
    // The row's flag is true for every timer value except SleepTimer.OFF.
    val sleepTimerRow = TextRowItem(sleepTimerSummary(sleepTimer), sleepTimer != SleepTimer.OFF)

    TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(vertical = 16.dp)) {
            Text(
                text = stringResource(R.string.daily_wisdom_settings_title),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.playerTitle,
            )
            // The first argument is a fixed per-row string key. The third is the summary, which is
            // null until the preferences stream has produced a value.
            SettingRow("dailyWisdomBackgroundSound", stringResource(R.string.background_sound), backgroundAudio) {
                navigator.navigate(BackgroundSounds(general, null, args.isDarkTheme))
            }
            SettingRow("dailyWisdomAutoplay", stringResource(R.string.player_interlude_title), autoplayRow) {
                navigator.navigate(InterludeSettings(args.isDarkTheme))
            }
            SettingRow("dailyWisdomSleepTimer", stringResource(R.string.customize_sleep_timer), sleepTimerRow) {
                // MainSheet is the source value every sleep timer row in these sheets passes.
                navigator.navigate(SleepTimerSettings(args.isDarkTheme, SleepTimerSettingsSource.MainSheet))
            }
            // A null summary leaves this row with its title only.
            SettingRow("dailyWisdomSelectTeachers", stringResource(R.string.daily_wisdom_settings_select_teachers), null) {
                navigator.navigate(DailyWisdomEditTeachers(args.isDarkTheme))
            }
            // popBackStack closes only this sheet and writes no setting. Every change is made in
            // the sheets that the rows open.
            Button(onClick = { navigationController.popBackStack() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                Text(stringResource(R.string.daily_wisdom_settings_resume))
            }
        }
    }
}
