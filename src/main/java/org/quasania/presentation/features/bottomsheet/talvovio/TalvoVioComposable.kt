/*
 * Builds the meditation settings sheet for one meditation type. Seven summary rows come from
 * MeditationSelector's settings, the background audio preferences and the sleep timer. Each row's
 * tap sends a destination that carries the meditation type and a dark flag. The bottom button pops
 * the sheet and, in the AutoFire case with both a course id and a source, starts that course's
 * playback. The same condition picks the button's label.
 */
package org.quasania.presentation.features.bottomsheet.talvovio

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.backgroundaudio2.BackgroundAudioRepository
import app.content9.MeditationSelector
import app.globalactions.AddTime
import app.globalactions.BackgroundSounds
import app.globalactions.Countdown
import app.globalactions.EldaVia
import app.globalactions.IntervalBell
import app.globalactions.StartingBell
import app.globalactions.SleepTimer as SleepTimerSettings
import app.mapping6.SettingsSummaryFormatter
import app.meditation.types.ExtendedPractice
import app.meditation.types.IntroExperiment
import app.meditation.types.ZenmeTro
import app.melmevel.IntervalTimeMapper
import app.navigation5.CompositeGlobalNavigator
import app.navigation5.CoursePlayback
import app.practice.settings.TextRowItem
import app.resources2.ResourceReader
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import meditation.TalvoVioFragmentArgs
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.features.player.playersettings.SettingRow
import org.quasania.presentation.features.player.playersettings.backgroundAudioRow
import org.quasania.presentation.features.player.playersettings.observe
import org.quasania.presentation.features.player.playersettings.observeSleepTimer
import org.quasania.presentation.features.player.playersettings.sleepTimerSummary
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import sleeptimer.SleepTimer

/**
 * The meditation settings sheet (in no file; written from TalvoVioViewItem and TalvoVioViewMapper's rows): the
 * session's length, countdown, starting, ending and interval bells, background sound and sleep timer of the meditation
 * type, with their summaries from the stores the player reads (MeditationSelector's settings). A row opens that
 * setting's own sheet on top; the button closes this one, and when the sheet was fired before a session (AutoFire)
 * it starts that session.
 */
@Composable
fun TalvoVioComposable(args: TalvoVioFragmentArgs, navigationController: NavController) {
    val navigator = koinInject<CompositeGlobalNavigator>()
    val formatter = SettingsSummaryFormatter(koinInject<ResourceReader>())
    val type = args.meditationType
    // The selector is constructed here from injected dependencies, with intervals passed by name.
    val selector = MeditationSelector(koinInject(), koinInject(), intervals = koinInject())
    val backgroundAudioRepository = koinInject<BackgroundAudioRepository>()
    // settings is nullable, and every summary built from it below is null until it has a value.
    val settings by observe(remember { selector.observeSettings() }, null)
    val preferences by observe(remember { backgroundAudioRepository.observeBackgroundAudioPreferences() }, null)

    // The flag passed to every destination and to font scaling is args.isFromPlayerSettings.
    val dark = args.isFromPlayerSettings
    // The off label is shared by every disabled summary.
    val off = stringResource(R.string.off)
    // Only ZenmeTro, ExtendedPractice and IntroExperiment yield a course id and source. Every
    // other type yields nulls, so it can never start a session and gives BackgroundSounds a null
    // course id.
    val (courseId, source) = when (type) {
        is ZenmeTro -> type.courseId to type.source
        is ExtendedPractice -> type.courseId to type.source
        is IntroExperiment -> type.courseId to type.source
        else -> null to null
    }
    val playback = koinInject<CoursePlayback>()
    // Both values must be non-null here, which is what makes the !! calls in the button's handler
    // hold.
    val startsSession = args.triggerSource == TalvoVioTriggerType.AutoFire && courseId != null && source != null
    val title = when (type) {
        is ZenmeTro -> R.string.customize_daily_title
        is ExtendedPractice -> R.string.customize_practice_title
        is IntroExperiment -> R.string.customize_ic_title
        else -> R.string.customize_set_timer_title
    }
    val practice = BackgroundAudioSettingTypeViewItem.Practice
    val length = settings?.let {
        // Integer division drops leftover seconds. For example, 90 seconds gives 1 minute and 59
        // seconds gives 0. Zero shows the off label with a false flag, and the plural form follows
        // the minute count.
        val minutes = it.durationSeconds / 60
        if (minutes > 0) TextRowItem(pluralStringResource(R.plurals.add_time_minutes, minutes, minutes), true) else TextRowItem(off, false)
    }
    val countdown = settings?.let {
        // The countdown length is formatted into the string as text.
        if (it.isCountdownEnabled) TextRowItem(stringResource(R.string.daily_settings_countdown_seconds, it.countdownDurationSeconds.toString()), true)
        else TextRowItem(off, false)
    }
    // A null start bell shows off with a false flag. Any bell shows its description with a true
    // flag.
    val startBell = settings?.let { TextRowItem(it.startBell?.description ?: off, it.startBell != null) }
    // The description appears only while isEndBellEnabled is true, and the flag follows that value
    // alone. An enabled end bell with a null endBell therefore shows off with a true flag.
    val endBell = settings?.let { TextRowItem(it.endBell?.takeIf { _ -> it.isEndBellEnabled }?.description ?: off, it.isEndBellEnabled) }
    val interval = settings?.let { data ->
        val time = IntervalTime.findByIdOrNone(data.intervalBell?.id)
        TextRowItem(stringResource(IntervalTimeMapper.toViewModel(time).labelRes), time != IntervalTime.None)
    }
    // The same Practice value builds the summary and the BackgroundSounds destination.
    val backgroundAudio = preferences?.let { backgroundAudioRow(formatter, it, practice) }
    val sleepTimer = observeSleepTimer()
    // The flag is true for every timer value except SleepTimer.OFF.
    val sleepTimerRow = TextRowItem(sleepTimerSummary(sleepTimer), sleepTimer != SleepTimer.OFF)

    TypographyProvider.Provide(fontScaleEnabled = dark || isSystemInDarkTheme()) {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(vertical = 16.dp)) {
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.playerTitle,
            )
            SettingRow("talvoVioLength", stringResource(R.string.talvo_vio_length), length) {
                navigator.navigate(AddTime(type, dark))
            }
            SettingRow("talvoVioCountdown", stringResource(R.string.countdown_settings_title), countdown) {
                navigator.navigate(Countdown(type, dark))
            }
            SettingRow("talvoVioStartingBell", stringResource(R.string.talvo_vio_starting_bell), startBell) {
                navigator.navigate(StartingBell(type, dark))
            }
            SettingRow("talvoVioEndingBell", stringResource(R.string.talvo_vio_ending_bell), endBell) {
                navigator.navigate(EldaVia(type, dark))
            }
            SettingRow("talvoVioIntervalBell", stringResource(R.string.customize_interval_bell), interval) {
                navigator.navigate(IntervalBell(type, dark))
            }
            SettingRow("talvoVioBackgroundSound", stringResource(R.string.background_sound), backgroundAudio) {
                // courseId is null for meditation types outside the three matched above.
                navigator.navigate(BackgroundSounds(practice, courseId, dark))
            }
            SettingRow("talvoVioSleepTimer", stringResource(R.string.customize_sleep_timer), sleepTimerRow) {
                navigator.navigate(SleepTimerSettings(dark, SleepTimerSettingsSource.MainSheet))
            }
            // The sheet is popped before playback is asked to start. prompt = false is passed with
            // no second argument.
            Button(onClick = {
                navigationController.popBackStack()
                if (startsSession) playback.play(courseId!!, null, source!!, prompt = false)
            }, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                // Start takes precedence when a session will start. Otherwise Resume is shown when
                // opened from player settings, and Done in every other case.
                Text(stringResource(if (startsSession) R.string.start else if (args.isFromPlayerSettings) R.string.resume else R.string.done))
            }
        }
    }
}
