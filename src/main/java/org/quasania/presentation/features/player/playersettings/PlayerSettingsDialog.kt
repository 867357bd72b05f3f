/*
 * Builds the player's settings sheet from three live sources: background audio preferences,
 * practice interlude settings and the sleep timer state. Each source is subscribed through observe
 * and stays null until its first value. Every row's summary is derived from the playing track and
 * those values. A row click hands a navigation event to the global navigator, either as a delayed
 * navigation after dismissing the sheet or directly while the sheet stays open. The helpers below
 * format the background sound and sleep timer summaries, and observeSleepTimer merges the running
 * timer with a pending pick.
 */
package org.quasania.presentation.features.player.playersettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.globalactions.BackgroundSounds
import app.globalactions.SleepTimer as SleepTimerSettings
import app.mapping6.SettingsSummaryFormatter
import app.navigation5.CompositeGlobalNavigator
import app.player.minimized.observePlayerMode
import app.practice.settings.TextRowItem
import app.resources2.ResourceReader
import app.screen.SessionEvent
import app.sleep.ObserveSleepTimerUseCase
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import destinations.InterludeSettings
import io.reactivex.rxjava3.core.Flowable
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper
import kotlin.math.roundToInt

/**
 * The player's settings sheet ("Customize player"), as PlayerMenuMapper lays it out: the background
 * sound of the playing track's type, the interlude between sessions (for reflections and practice
 * only) and the sleep timer, each with its summary. A row opens that setting's sheet through the
 * global navigator; the sheet closes first unless a pack's session is playing from its pack.
 */
@Composable
fun PlayerSettingsDialog(onDismiss: () -> Unit) {
    // The sheet renders nothing when the injected manager is not a PlayerModeManager2 or when no
    // track is in playback.
    val playerModeManager = koinInject<PlayerModeManager>() as? PlayerModeManager2 ?: return
    val track = observePlayerMode(playerModeManager).playbackState ?: return
    val navigator = koinInject<CompositeGlobalNavigator>()
    val formatter = SettingsSummaryFormatter(koinInject<ResourceReader>())
    val backgroundAudioRepository = koinInject<BackgroundAudioRepository>()
    val practiceSettings = koinInject<PracticeSettingsRepository>()
    val sleepTimerManager = koinInject<SleepTimerManager>()
    // remember keeps one Flowable per composition, so observe does not resubscribe on every
    // recomposition.
    val preferences by observe(remember { backgroundAudioRepository.observeBackgroundAudioPreferences() }, null)
    val norvoNex by observe(remember { practiceSettings.observeNorvoNex() }, null)
    val sleepTimerState by observe(remember { sleepTimerManager.observeState() }, null)

    val type = track.backgroundAudioSettingType
    // This stays null until preferences arrive; SettingRow then shows the title with no summary.
    val backgroundAudioRow = preferences?.let { backgroundAudioRow(formatter, it, type) }
    // Reflection tracks use the reflections setting even when their type is Practice, because that
    // branch is checked first. Any other non-practice track gets no interlude row. The pair holds
    // the enabled flag and the setting.
    val interlude = when {
        track.reflectionDetails.isEnabled -> norvoNex?.reflections?.let { it.isEnabled to it }
        type == BackgroundAudioSettingTypeViewItem.Practice -> norvoNex?.general?.let { it.isEnabled to it }
        else -> null
    }
    // A duration is passed only while the setting is enabled. For example, an enabled setting with
    // durationSeconds 10 passes 10 seconds, while a disabled one passes null.
    val interludeRow = interlude?.let { (isAutoPlayEnabled, setting) ->
        formatter.formatAutoplaySummary(isAutoPlayEnabled, setting.takeIf { it.isEnabled }?.durationSeconds?.seconds)
    }
    // Any state other than SetState, including the initial null, counts as OFF.
    val sleepTimer = (sleepTimerState as? SetState)?.sleepTimerOption ?: SleepTimer.OFF
    // The summary is marked active for any timer except OFF, and SettingRow then draws it in the
    // primary text color.
    val sleepTimerRow = TextRowItem(sleepTimerSummary(sleepTimer), sleepTimer != SleepTimer.OFF)
    // The sheet stays open only for a track whose analytics source is a Pack and which carries a
    // pack id. Every other track closes the sheet before navigating.
    val closeOnClick = track.source.analyticsSource !is Pack || track.packDetails.packId == null
    val open: (SessionEvent) -> Unit = { event ->
        if (closeOnClick) {
            // The sheet is dismissed first and the delayed navigation is used right after.
            onDismiss()
            navigator.navigateDelayed(event)
        } else {
            navigator.navigate(event)
        }
    }

    TypographyProvider.Provide {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(vertical = 16.dp)) {
            Text(
                text = stringResource(R.string.customize_player_title),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.playerTitle,
            )
            // Ambient courses get no background sound row.
            if (track.courseDetails.type != app.course4.CourseId.Ambient) {
                SettingRow("playerSettingsBackgroundSound", stringResource(R.string.background_sound), backgroundAudioRow) {
                    // The track's setting type is passed, so the opened sheet concerns the same
                    // general or practice settings this row summarizes.
                    open(BackgroundSounds(type, track.courseDetails.courseId, isDarkTheme = true))
                }
            }
            if (interludeRow != null) {
                SettingRow("playerSettingsInterlude", stringResource(R.string.player_interlude_title), interludeRow) {
                    open(InterludeSettings(isDarkTheme = true))
                }
            }
            SettingRow("playerSettingsSleepTimer", stringResource(R.string.customize_sleep_timer), sleepTimerRow) {
                open(SleepTimerSettings(isDarkTheme = true, source = SleepTimerSettingsSource.Player))
            }
        }
    }
}

@Composable
fun SettingRow(tag: String, title: String, summary: TextRowItem?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row responds to taps, not just the text.
    Column(Modifier.fillMaxWidth().testTag(tag).clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // A null summary, or a summary with a null value, shows the title alone.
        summary?.value?.let {
            Text(it, color = if (summary.isActive) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
    }
}

/** The general or practice background sound, whichever the playing track uses. */
fun backgroundAudioRow(
    formatter: SettingsSummaryFormatter,
    preferences: BackgroundAudioPreferencesModel,
    type: BackgroundAudioSettingTypeViewItem,
): TextRowItem {
    // Any type other than General reads the practice settings.
    val settings = if (type == BackgroundAudioSettingTypeViewItem.General) preferences.general else preferences.practice
    val category = BackgroundAudioCategoryViewItem(settings.category.id, settings.category.index, settings.formatCategoryName(), settings.isEnabled)
    // Volume is scaled to a whole percent, so 0.456 becomes 46.
    return formatter.formatBackgroundSoundsSummary(settings.isEnabled, category, (settings.volume * 100).roundToInt(), settings.isMutedForEmbeddedMusicTrack)
}

@Composable
fun sleepTimerSummary(sleepTimer: SleepTimer): String = when (sleepTimer) {
    SleepTimer.OFF -> stringResource(R.string.off)
    SleepTimer.END_OF_EPISODE -> stringResource(R.string.sleep_timer_picker_end_of_session)
    else -> androidx.compose.ui.res.pluralStringResource(R.plurals.sleep_timer_picker_minutes, sleepTimer.minutes.toInt(), sleepTimer.minutes.toInt())
}

/** The sleep timer a sheet shows: the player's running one, else the one picked while no session played (pending). */
@Composable
fun observeSleepTimer(): SleepTimer {
    val sleepTimerManager = koinInject<SleepTimerManager>()
    val getPendingSleepTimerOptionUseCase = koinInject<ObserveSleepTimerUseCase>()
    val sleepTimerOptionDomainMapper = koinInject<SleepTimerOptionMapper>()
    val sleepTimerState by observe(remember { sleepTimerManager.observeState() }, null)
    // The pending value is cast to Any and checked back to the domain SleepTimer below, so any
    // other emission is ignored.
    val pending by observe(remember { getPendingSleepTimerOptionUseCase.buildSingle(null).cast(Any::class.java) }, null)
    // A running timer wins over a pending one. OFF is the fallback while neither exists.
    return (sleepTimerState as? SetState)?.sleepTimerOption
        ?: (pending as? app.sleep.model.SleepTimer)?.let(sleepTimerOptionDomainMapper::map) ?: SleepTimer.OFF
}

@Composable
fun <T : Any> observe(source: Flowable<T>, initial: T?) = produceState(initial, source) {
    val subscription = source.subscribe({ value = it }, {})
    // The subscription is disposed when the caller leaves composition or when the source changes.
    awaitDispose { subscription.dispose() }
}
