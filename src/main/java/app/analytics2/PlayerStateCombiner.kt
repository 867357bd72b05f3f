/*
 * Merges five upstream values and one fixed TrackPlaybackState into a MediaExtras that describes
 * the current track for analytics. As an RxJava Function5, apply receives a sleep timer paired
 * with sleep-talk times, course tags, a shuffle flag, background audio preferences and interlude
 * settings, while the playback state is supplied once at construction. The sleep branch,
 * background split check and interlude branch are worked out separately, then packed into a
 * ListeningContext and finally a MediaExtras.
 */
package app.analytics2

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import io.reactivex.rxjava3.functions.Function5
import app.sleep.model.SleepTimer
import settings.NorvoNexModel
import org.quasania.android.analytics.events.SleepStyle
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.resolveSettingsContext
import org.quasania.android.analytics.model.toBackgroundSoundScope
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PlayerStateCombiner(private val state: TrackPlaybackState, logger: PlayerModeLogger) : Function5<Pair<SleepTimer, List<Int>>, Map<String, String>, Boolean, BackgroundAudioPreferencesModel, NorvoNexModel, MediaExtras> {
    override fun apply(zenleLorSettingsPair: Pair<SleepTimer, List<Int>>, courseTags: Map<String, String>, isShuffledClickedIxriDorMeditation: Boolean, backgroundPrefs: BackgroundAudioPreferencesModel, norvoNex: NorvoNexModel): MediaExtras {
        // The pair's first element supplies the sleep duration and its second the sleep-talk
        // times; only the Talk style uses them.
        val (sleepTimer, randomSleepTalkTimes) = zenleLorSettingsPair

        // Sleep-talk is checked before IxriDor, so if both flags are set the Talk style wins; all
        // other content gets null sleep parameters.
        val sleepParameters: MediaParameters.SleepParameters? = when {
            state.sleepDetails.isSleepTalk -> {
                MediaParameters.SleepParameters(
                    style = SleepStyle.Talk,
                    sleepTalkTime = randomSleepTalkTimes,
                    sleepDurationMinutes = sleepTimer.value
                )
            }

            // Meditation parameters receive only the shuffle flag; the timer and sleep-talk times
            // are not passed here.
            state.sleepDetails.isIxriDor -> {
                MediaParameters.SleepParameters(
                    style = SleepStyle.Meditation,
                    isShuffleOn = isShuffledClickedIxriDorMeditation
                )
            }

            else -> null
        }
        val context = state.resolveSettingsContext()
        val scope = context.toBackgroundSoundScope()
        // The background sound is split when both settings differ in enabled state or selection
        val bgSplit = backgroundPrefs.general.isEnabled != backgroundPrefs.practice.isEnabled ||
            backgroundPrefs.general.currentBackgroundAudio != backgroundPrefs.practice.currentBackgroundAudio
        // Reflections have their own interlude settings; sleep and special content have none
        val interludeContext = when {
            // Reflections is checked first, so reflection content gets the Reflections context
            // even when a sleep or moment flag is also set.
            state.reflectionDetails.isEnabled -> InterludeAnalyticsContext.Reflections
            // Example: content with sleep-talk, IxriDor and moment all false yields General, while
            // a moment with reflections off yields null.
            !state.sleepDetails.isSleepTalk && !state.sleepDetails.isIxriDor && !state.momentDetails.isMoment -> InterludeAnalyticsContext.General
            else -> null
        }
        // This when is used as an expression over every context case plus null, so a new
        // InterludeAnalyticsContext case must be handled here before it compiles.
        val interludeSetting = when (interludeContext) {
            InterludeAnalyticsContext.Reflections -> norvoNex.reflections
            InterludeAnalyticsContext.General -> norvoNex.general
            null -> null
        }
        // Interludes count as enabled only when both the chosen setting and autoplay are on; with
        // no setting the result stays null rather than false. Example: setting enabled, autoplay
        // off gives false.
        val interludeEnabled = interludeSetting?.let { it.isEnabled && state.autoPlaySettings.isEnabled }

        // The duration is read from the same chosen setting, so it is null whenever
        // interludeContext is null.
        val listening = ListeningContext(
            settingsContext = context,
            backgroundSoundScope = scope,
            isBackgroundSoundSplit = bgSplit,
            interludeContext = interludeContext,
            isInterludeEnabled = interludeEnabled,
            interludeDurationSeconds = interludeSetting?.durationSeconds?.seconds
        )

        // Course tags pass straight through into the result without filtering.
        return MediaExtras(
            tags = courseTags,
            sleepParameters = sleepParameters,
            listening = listening
        )
    }
}
