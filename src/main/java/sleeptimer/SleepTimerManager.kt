/*
 * Runs a single sleep timer for playback and publishes its state. setOption either stops the timer
 * or calls start. start pushes a SetState into timerState and, on first use, subscribes a
 * switchMap that turns each minutes SetState into a countdown ending in finish. END_OF_EPISODE has
 * no countdown and waits for an outside finish call. finish moves the state to ElapsedState and
 * stop moves it to ResetState; each logs to analytics from the current SetState, so it logs before
 * the state changes. Observers read timerState and isTimerActive as main-thread Flowables.
 */
package sleeptimer

import app.analytics3.AnalyticsHolder as ReminderRepository
import holder2.DispatcherProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.log.Logger2
import app.analytics2.ListeningContext
import app.util.optional.Success
import org.quasania.android.analytics.events.MediaSleepTimer
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.resolveSettingsContext
import org.quasania.android.analytics.model.toBackgroundSoundScope
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class SleepTimerManager(
    private val analyticsManager: ReminderRepository,
    private val sharedBuildConfig: DispatcherProvider,
) {

    /**
     * Stateless matching helpers for lists of track playback states.
     */
    internal companion object {
        /**
         * Prefers a groupKey match and falls back to the title key only if none exists, so an item
         * in another group with the same title can be returned. Returns null when the title gives
         * no key or neither search finds an index.
         */
        fun indexOfTrack(list: List<TrackPlaybackState>, state: TrackPlaybackState): Int? {
            val byGroupKey = list.indexOfFirst {
                it.groupKey == state.groupKey
            }
            if (byGroupKey >= 0) return byGroupKey
            val key = trackKey(state) ?: return null
            val byTitle = list.indexOfFirst { trackKey(it) == key }
            return byTitle.takeIf { it >= 0 }
        }

        /**
         * A blank title or exactly "0" gives null, so such titles never match or count as a next
         * key.
         */
        private fun trackKey(state: TrackPlaybackState): String? =
            state.trackTitle.takeIf { it.isNotBlank() && it != "0" }

        /**
         * Returns the first usable title after index. An index of -1 scans the whole list, an
         * index at or past the end yields null, and an index below -1 makes drop throw.
         */
        fun findNextTrackKey(list: List<TrackPlaybackState>, index: Int): String? {
            for (item in list.drop(index + 1)) {
                val key = trackKey(item)
                if (key != null) return key
            }
            return null
        }
    }

    /**
     * Starts at ResetState and replays its latest value to each new observer, including the
     * countdown pipeline built in start.
     */
    private val timerState = BehaviorSubject.createDefault<SleepTimerState2>(ResetState)

    private val elapsedTime = BehaviorSubject.createDefault(Success(0L))

    /**
     * Non-null while a countdown pipeline is subscribed to timerState.
     */
    private var disposable: Disposable? = null

    /**
     * Set by finish when a minutes timer ran out; it makes the next logged start report Extend
     * instead of Start.
     */
    private var episodeEndReached = false

    /**
     * Becomes true only when finish ends a timer that was not END_OF_EPISODE; setOption and stop
     * push false again.
     */
    private val isTimerActive = BehaviorSubject.createDefault(false)

    /**
     * Clears the active flag first, so any option change drops the true value left by finish.
     */
    fun setOption(sleepTimerOption: SleepTimer, trackPlaybackState: TrackPlaybackState) {
        isTimerActive.onNext(false)
        when (sleepTimerOption) {
            SleepTimer.OFF -> {
                stop()
            }

            else -> {
                start(sleepTimerOption, trackPlaybackState, true)
            }
        }
    }

    /**
     * Logs Stop before pushing ResetState, since logAction does nothing once no SetState is
     * current.
     */
    private fun stop() {
        logAction(SleepTimerAction.Stop)
        disposable?.dispose()
        disposable = null

        timerState.onNext(ResetState)
        isTimerActive.onNext(false)
        episodeEndReached = false
    }

    /** Ends the timer: a minutes timer when its time is up, "end of session" when its track ends (PlayerModeManager2). */
    fun finish() {
        // Falls back to OFF when no SetState is current, for example when finish runs after stop.
        val option = (timerState.value as? SetState)?.sleepTimerOption ?: SleepTimer.OFF

        // Read before the state changes; once ElapsedState is pushed the check would return false.
        val wasEndOfEpisode = isEndOfEpisode()

        logAction(SleepTimerAction.Finish)
        // Clearing the subscription makes the next start build a new pipeline instead of returning
        // early.
        disposable?.dispose()
        disposable = null

        timerState.onNext(ElapsedState(option))
        // A 30-minute timer running out gives true here, while END_OF_EPISODE gives false.
        val shouldShowUpgrade = !wasEndOfEpisode
        isTimerActive.onNext(shouldShowUpgrade)
        episodeEndReached = shouldShowUpgrade
    }

    fun isEndOfEpisode(): Boolean {
        return (timerState.value as? SetState)?.sleepTimerOption == SleepTimer.END_OF_EPISODE
    }

    /**
     * Returns early unless a SetState is current, so every caller logs before moving to ResetState
     * or ElapsedState.
     */
    private fun logAction(action: SleepTimerAction) {
        val state = (timerState.value as? SetState) ?: return
        val trackPlaybackState = state.trackPlaybackState
        val sleepTimerOption = state.sleepTimerOption

        Logger2.debug("Logging sleep timer Action: ${action.name}")
        // END_OF_EPISODE reports the track's remaining time, duration minus position. Other
        // options report their minutes in milliseconds: a 15-minute option gives 15 * 60 * 1000 =
        // 900000.
        val durationMillis = (if (isEndOfEpisode()) {
            trackPlaybackState.duration - trackPlaybackState.position
        } else {
            sleepTimerOption.minutes * 60 * 1000
        }).toInt().toLong()

        val tracker = analyticsManager
        val mediaAction = when (action) {
            SleepTimerAction.Start -> MediaSleepTimer.SleepTimerAction.START
            SleepTimerAction.Extend -> MediaSleepTimer.SleepTimerAction.EXTEND
            SleepTimerAction.Finish -> MediaSleepTimer.SleepTimerAction.FINISH
            SleepTimerAction.Stop -> MediaSleepTimer.SleepTimerAction.STOP
        }
        // The listening context is built from the track's settings context; its remaining fields
        // are false or null.
        val settingsContext = trackPlaybackState.resolveSettingsContext()
        val eventParameters = MediaParameters(
            trackPlaybackState,
            null,
            listening = ListeningContext(settingsContext, settingsContext.toBackgroundSoundScope(), false, null, null, null),
        )
        tracker.analyticsManager.logEvent(
            MediaSleepTimer(
                mediaParams = eventParameters,
                action = mediaAction,
                sleepDuration = durationMillis
            )
        )
    }

    /**
     * The subject replays its latest value on subscribe. With LATEST backpressure a slow consumer
     * gets only the newest value, delivered on the main thread.
     */
    fun observeIsActive(): Flowable<Boolean> {
        return isTimerActive
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Same delivery rules as observeIsActive; start subscribes to this stream for its countdown.
     */
    fun observeState(): Flowable<SleepTimerState2> {
        return timerState
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Always publishes the new SetState. A false logEvent only skips analytics; the timer still
     * starts or restarts.
     */
    fun start(sleepTimerOption: SleepTimer, trackState: TrackPlaybackState, logEvent: Boolean) {
        timerState.onNext(SetState(sleepTimerOption, trackState))

        if (logEvent) {
            // Extend applies when the previous minutes timer finished and a new option other than
            // OFF is chosen.
            if (episodeEndReached && sleepTimerOption != SleepTimer.OFF) {
                logAction(SleepTimerAction.Extend)
            } else {
                logAction(SleepTimerAction.Start)
            }
        }
        // An existing pipeline already observes timerState and gets the SetState pushed above. Its
        // switchMap drops the old countdown, so switching from 15 to 30 minutes starts a full
        // 30-minute wait.
        if (disposable != null) return

        episodeEndReached = false
        disposable?.dispose()
        // Because timerState replays its value, the new subscription sees the SetState just pushed
        // and begins counting.
        val counting =
            observeState()
                .switchMap { value ->
                    if (value is SetState && value.sleepTimerOption != SleepTimer.END_OF_EPISODE) { // start counting
                        // Emits once after the chosen number of minutes, which calls finish.
                        Flowable.timer(value.sleepTimerOption.minutes, TimeUnit.MINUTES)
                    } else { // nothing to count while no timer is set, nor for the end of the episode
                        Flowable.empty<Long>()
                    }
                }
        disposable = counting.subscribe({ finish() }, { })
    }
}
