package app.analytics2

import app.state2.AppStateManager
import authors.GetAuthorsNamesUseCase
import backgroundaudio.GetBackgroundAudioUseCase
import coursetags.GetCourseTagsToMediaEventUseCase
import ixridor.IsShuffledClickedIxriDorMeditationUseCase
import interlude.GetNorvoNexUseCase
import java.util.Locale
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.InterludeEventParams
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playermode.PlayerEventLogger
import zenlelor.GetZenleLorSettingsUseCase
import app.tasks.TaskCallable
import util.subscribeWithError

/**
 * Bridges player events to analytics by queueing each playback state and enriching it with
 * settings, tags and author context before logging.
 */
class PlayerModeLogger(
    val getCourseTagsToMediaEventUseCase: GetCourseTagsToMediaEventUseCase,
    val getZenleLorSettingsUseCase: GetZenleLorSettingsUseCase,
    val isShuffledClickedIxriDorMeditationUseCase: IsShuffledClickedIxriDorMeditationUseCase,
    val getAuthorsNamesUseCase: GetAuthorsNamesUseCase,
    val getBackgroundAudioUseCase: GetBackgroundAudioUseCase,
    val getNorvoNexUseCase: GetNorvoNexUseCase,
    val analyticsManager: AnalyticsManager,
    val appStateManager: AppStateManager
) : PlayerEventLogger {
    /**
     * Events are pushed here and drained by the subscription set up in init, so logPlayerEvent
     * never logs directly.
     */
    val eventQueue = fx.g_2(fx.f_2<TrackPlaybackState>())

    init {
        // Queued events are processed one after another
        mw.b_2.b(2, "capacityHint")
        // A failure in one step ends up in the error subscriber with this label, which stops
        // further processing of the queue.
        pw.a(5, eventQueue, RxFunctionAdapter(PlayerModeLoggerStep(this, 0), 0))
            .subscribeWithError("PlayerModeLogger: Error processing event queue")
    }

    /**
     * Wraps the state in a task and runs it on the scheduler given here, so the caller's thread
     * does no analytics work.
     */
    fun logPlayerEvent(state: TrackPlaybackState) =
        uw.b_2(TaskCallable(state, this), 1).j(io.reactivex.rxjava3.schedulers.Schedulers.io())

    /**
     * Zips five sources into one context; the result waits until every source has emitted once, so
     * one silent source holds back the event.
     */
    fun collectPlaybackContext(state: TrackPlaybackState) =
        fw.v_2.p(
            uw.e_2(
                getZenleLorSettingsUseCase.observe(null).t(),
                RxFunctionAdapter(PlayerModeLoggerStep(this, 1), 2),
                0
            ),
            getCourseTagsToMediaEventUseCase.execute(state.courseDetails.courseId),
            isShuffledClickedIxriDorMeditationUseCase.execute(null),
            getBackgroundAudioUseCase.observe(null).t(),
            getNorvoNexUseCase.observe(null).t(),
            RxFunctionAdapter(PlaybackContextZipper(state, this), 1)
        ).j(io.reactivex.rxjava3.schedulers.Schedulers.io())

    companion object {
        @JvmStatic
        fun TrackPlaybackState.toMediaInfo() = InterludeEventParams.MediaInfo(
            courseDetails.courseId.takeIf { it.isNotEmpty() && it != "0" },
            trackAnalyticsTitle.takeIf { it.isNotEmpty() },
            courseDetails.category.value.lowercase(Locale.US),
        )

        @JvmStatic
        fun PlayerEventMetrics.toMediaParameters(
            playbackState: TrackPlaybackState
        ): MediaParameters {
            val context = playerContext
            return MediaParameters(
                playbackState,
                mediaPositionMetrics,
                mediaVolumeMetrics,
                context.zenleLorSettings,
                context.mediaEvent,
                context.isShuffled,
                context.backgroundAudioSettings,
                context.norvoNex,
                context.authorNames,
            )
        }
    }
}
