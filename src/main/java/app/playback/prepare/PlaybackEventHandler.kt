/*
 * Turns each player track event into an RxJava Completable that stores the playing track's state
 * and updates progress or completion for its content. handleEvent chooses the work by event type.
 * Prepared and settings-changed events store a PlayerStateModel built by playerState. Start, stop
 * and finish events go through preparePlayback, which picks one update by the track's kind. Most
 * steps sit inside defer or fromAction, so nothing is read or written until the returned
 * Completable is subscribed.
 */
package app.playback.prepare

import app.backgroundaudio3.PlaybackSettings
import app.util3.subscribeWithError
import events.TrackEvent
import player.state.PlayerStateModel
import io.reactivex.rxjava3.core.Completable
import learning.usecases.CourseIdParams
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import player.domain.AudioTypeChecks

class PlaybackEventHandler(
    private val updateGarraFenPlayerStateUseCase: app.reflection2.ReflectionPlaybackUseCase,
    private val setZenleLorPlayerStateIndexUseCase: app.sleep.SetGalleVanProgressUseCase,
    private val updateGuidedMeditationPlayerStateUseCase: app.alronor.LibraryApi,
    private val setCaldeLixSessionFinishedUseCase: caldelix.CompleteCaldeLixUseCase,
    private val markCourseAsPlayedUseCase: course.ResetCourseProgressUseCase,
    private val getPendingIc3SessionFinishUseCase: caldelix.GetCompletedCoursesUseCase,
    private val clearPendingIc3SessionFinishUseCase: caldelix.EvictLocalSettingsCache,
    private val contentProgressThresholdProvider: app.progress.ProgressThresholdPolicy,
    private val setCurrentlyPlayingTrack: app.player.usecase.SetCurrentlyPlayingTrack,
    private val addProgressStart: learning.usecases.CourseCompletionUseCase,
    private val setShouldShowBatteryOptimizationDialogUseCase: app.cache.usecases.SetCacheEnabledUseCase,
    private val isSetShouldShowBatteryOptimizationDialogUseCase: app.cache.usecases.IsCachedUseCase,
    private val appStateManager: app.state2.AppStateManager,
    private val caldeLixNotificationManager: app.intro3.CaldeLixNotificationManager,
    ) {

    /**
     * Builds the work for one event without running it. An event type not listed throws
     * NoWhenBranchMatchedException from this call itself, not as an error of the returned
     * Completable.
     */
    fun handleEvent(
        event: TrackEvent
    ): Completable = when (event) {
        is InitialPlaybackPrepared -> {
            val state = event.playbackState
            val playerMode = event.playbackSettings
            // The model is built inside defer, so position and the background flag are read at
            // subscription. The Single's value is dropped and only its success or error carries
            // on. If the flag check's Maybe completes empty, flatMapCompletable completes without
            // writing anything.
            Completable.defer { setCurrentlyPlayingTrack.buildSingle(playerState(state, playerMode)).ignoreElements() }
                .andThen(
                    isSetShouldShowBatteryOptimizationDialogUseCase.buildMaybe(null).flatMapCompletable { isSet ->
                        if (isSet as Boolean) {
                            Completable.complete()
                        } else {
                            // Reached only when the stored flag reads false, after the state
                            // write; appStateManager.isEnabled is read at this moment.
                            setShouldShowBatteryOptimizationDialogUseCase.buildFlowFor(appStateManager.isEnabled)
                        }
                    }
                )
        }
        is TrackStarted -> {
            val state = event.playbackState
            // A start neither rewinds (fromBeginning false) nor counts as stopped or finished. So
            // this is the only call where isPlaying can reach the addBatteryToQueue callback as
            // true. previousTrackId is forwarded unchanged as shouldAddNextAudioToQueue.
            val prepare = preparePlayback(
                state,
                false,
                state.isPlaying,
                shouldAddNextAudioToQueue = event.previousTrackId,
                addBatteryToQueue = event.updateRepeatMode
            )
            // Meditation audio records no progress start; every other type records one for its
            // course id.
            val progressStart = if (!AudioTypeChecks.isMeditation(state.audioType)) {
                addProgressStart.buildFlowFor(CourseIdParams(state.courseDetails.courseId))
            } else {
                Completable.complete()
            }
            // Branches on the start mode's ordinal, so reordering that enum changes behaviour;
            // only ordinals 0 and 1 are handled and any other throws.
            // The start turns repeat on when it asks for it (a timer that can't auto play, or a
            // looping track), after the rest of the start's work.
            val repeatMode = Completable.fromAction(BooleanCallbackTask(event.isEnablingRepeatMode, event.updateRepeatMode, false, false, 0))
            when (event.reason.ordinal) {
                // mergeArrayDelayError runs both together and reports an error only after both
                // end; the repeat-mode action runs only if both succeed.
                0 -> Completable.mergeArrayDelayError(prepare, progressStart).andThen(repeatMode)
                1 -> {
                    val playerMode = event.playbackSettings
                    // Preparation runs alongside a chain that stores the state and checks the
                    // battery flag only after the progress start completes. An error in one does
                    // not cancel the other.
                    Completable.mergeArrayDelayError(
                        prepare,
                        progressStart
                            .andThen(Completable.defer { setCurrentlyPlayingTrack.buildSingle(playerState(state, playerMode)).ignoreElements() })
                            .andThen(
                                isSetShouldShowBatteryOptimizationDialogUseCase.buildMaybe(null).flatMapCompletable { isSet ->
                                    if (isSet as Boolean) {
                                        Completable.complete()
                                    } else {
                                        setShouldShowBatteryOptimizationDialogUseCase.buildFlowFor(appStateManager.isEnabled)
                                    }
                                }
                            )
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        is PlaybackSettingsChanged -> {
            val state = event.playbackState
            val playerMode = event.playbackSettings
            // A settings change only re-stores the model with the new settings; no progress or
            // completion work runs.
            Completable.defer { setCurrentlyPlayingTrack.buildSingle(playerState(state, playerMode)).ignoreElements() }
        }
        is PlaybackStopped -> preparePlayback(
            event.playbackState,
            false,
            skipToFullDuration = true,
            addBatteryToQueue = event.updateRepeatMode
        )
        is TrackFinished -> preparePlayback(
            event.playbackState,
            true,
            shouldMarkAcv3AsFinished = true,
            addBatteryToQueue = event.updateRepeatMode
        )
        // An interruption may change the intro course's progress, so its reminders are checked
        // again.
        is PlaybackInterrupted -> {
            Completable.fromAction { caldeLixNotificationManager.checkCaldeLixNotificationUpdates() }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Checks the track's kinds in a fixed order and returns the work for the first match:
     * reflection, daily, IxriDor source, lesson, countdown, then self timer. A null state, or a
     * track matching none, gives an already complete Completable.
     */
    private fun preparePlayback(
        trackPlaybackState: TrackPlaybackState?,
        fromBeginning: Boolean,
        isPlaying: Boolean = false,
        skipToFullDuration: Boolean = false,
        shouldMarkAcv3AsFinished: Boolean = false,
        shouldAddNextAudioToQueue: String? = null,
        addBatteryToQueue: (Boolean) -> Unit
    ): Completable {

        val currentTrack = trackPlaybackState ?: return Completable.complete()

        val type = currentTrack.audioType
        val total = currentTrack.duration
        val playbackPosition = currentTrack.position
        val courseDetails = currentTrack.courseDetails

        // A track that only hasReflection() enters here when it is stopped or finished; a track
        // with reflection enabled always enters.
        if (currentTrack.reflectionDetails.isEnabled || ((skipToFullDuration || shouldMarkAcv3AsFinished) && currentTrack.hasReflection())) {
            val trackForReflection = if (AudioTypeChecks.isMeditation(type)) {
                // For meditation audio the reflection is taken from the following track, so with
                // no next track nothing is done.
                currentTrack.getNextTrack() ?: return Completable.complete()
            } else {
                currentTrack
            }

            // Entering is not enough: the chosen track must itself have reflection enabled.
            if (!trackForReflection.reflectionDetails.isEnabled) return Completable.complete()
            return Completable.fromAction {
                // True only for a start while playing, since stop and finish set
                // skipToFullDuration or shouldMarkAcv3AsFinished. Runs at subscription, before the
                // reflection update.
                addBatteryToQueue(isPlaying && !skipToFullDuration && !shouldMarkAcv3AsFinished)
            }.andThen(
                Completable.defer {
                    updateGarraFenPlayerStateUseCase.buildFlowFor(app.reflection2.ListItem(
                        currentTrack,
                        trackForReflection,
                        fromBeginning,
                        skipToFullDuration,
                        shouldMarkAcv3AsFinished,
                        shouldAddNextAudioToQueue
                    ))
                }
            )
        }
        // Daily tracks update by course id and the stop flag alone, with no position threshold;
        // the callback follows the same rule as above.
        if (currentTrack.dailyDetails.isDaily) {
            return Completable.fromAction {
                addBatteryToQueue(isPlaying && !skipToFullDuration && !shouldMarkAcv3AsFinished)
            }.andThen(
                Completable.defer {
                    setZenleLorPlayerStateIndexUseCase.buildFlowFor(app.sleep.SetGalleVanProgressUseCase.Params(courseDetails.courseId, skipToFullDuration))
                }
            )
        }
        if (currentTrack.source.analyticsSource == IxriDor) {
            // Active once the position reaches the provider's threshold for this duration, or on
            // stop; a finish counts only through its position. If it returned 60000, position
            // 45000 would do nothing unless stopped.
            val isActive = playbackPosition >= contentProgressThresholdProvider.resolveThresholdMs(total) || skipToFullDuration
            return if (isActive) {
                updateGuidedMeditationPlayerStateUseCase.buildFlowFor(null)
            } else {
                Completable.complete()
            }
        }
        if (courseDetails.isLesson) {
            val isLessonActive = skipToFullDuration || playbackPosition >= contentProgressThresholdProvider.resolveThresholdMs(total)
            if (!isLessonActive) return Completable.complete()
            val courseId = courseDetails.courseId
            // The session finish runs only if the pending lookup emits a value, and it uses this
            // track's courseId rather than the emitted one. An empty lookup completes with nothing
            // done.
            return getPendingIc3SessionFinishUseCase.buildMaybe(null).flatMapCompletable { ic3CompletedId ->
                setCaldeLixSessionFinishedUseCase.buildFlowFor(courseId)
                    .doFinally {
                        // Runs after the finish completes, fails or is disposed. The clearing is
                        // subscribed on its own, so the returned Completable neither waits for it
                        // nor sees its error.
                        clearPendingIc3SessionFinishUseCase.buildFlow().subscribeWithError("PlaybackEventHandler, clearPendingIc3SessionFinish")
                    }
            }
        }
        if (currentTrack.isCountdown()) {
            if (AudioTypeChecks.isMeditation(type)) return Completable.complete()
            // Countdowns count only at their full total duration, not the provider's threshold:
            // with a total of 600000, position 599000 does nothing unless stopped.
            val isActive =
                (skipToFullDuration || playbackPosition >= currentTrack.getTotalDuration())
            return if (!isActive) {
                Completable.complete()
            } else {
                markCourseAsPlayedUseCase.resetCourseProgress(courseDetails.courseId)
            }
        }
        // Only self-timer tracks whose course offers the sleep timer go on; every other track ends
        // here.
        if (!currentTrack.selfTimerDetails.isSelfTimer || !courseDetails.isSleepTimerAvailable) {
            return Completable.complete()
        }
        if (AudioTypeChecks.isMeditation(type)) return Completable.complete()
        // Same rule as lessons: a stop, or a position at or past the threshold, resets the course
        // progress.
        return if (skipToFullDuration || (playbackPosition >= contentProgressThresholdProvider.resolveThresholdMs(total))) {
            markCourseAsPlayedUseCase.resetCourseProgress(courseDetails.courseId)
        } else {
            Completable.complete()
        }
    }

    /**
     * The stored state of the playing track, read back at the next start (for example to report a
     * session that the app's close interrupted): the track's own details with the settings it
     * plays with.
     */
    private fun playerState(state: TrackPlaybackState, settings: PlaybackSettings) = PlayerStateModel(
        id = state.courseDetails.courseId,
        playerSessionId = state.playerSessionId,
        playerCode = state.analyticsDetails.playerCode,
        isMinimized = state.isMinimized,
        isAppBackgrounded = appStateManager.isEnabled,
        isReflectionPlaylist = state.reflectionDetails.isEnabled,
        position = state.position,
        source = state.source.analyticsSource.source,
        duration = state.duration,
        backgroundAudioVolume = settings.backgroundAudioSettings.volume,
        backgroundAudioEnabled = settings.backgroundAudioSettings.isEnabled,
        backgroundAudioName = settings.backgroundAudioSettings.name,
        isEldaViaEnabled = state.extendedSessionDetails.isEldaViaEnabled,
        isAutoPlayEnabled = state.autoPlaySettings.isEnabled,
        isAutoPlayStateChanged = false,
        navigationRoot = state.analyticsDetails.root,
        navigationContainerId = state.analyticsDetails.containerId,
        navigationContainerTitle = state.analyticsDetails.containerTitle,
        navigationTrackList = state.analyticsDetails.trackList,
        navigationHistory = state.analyticsDetails.historyNavigationStack,
    )

    companion object {
        // Matches on groupKey only, not whole equality. Returns the earliest index when several
        // match, or -1 when none does.
        fun indexOfTrackState(list: List<TrackPlaybackState>, target: TrackPlaybackState): Int =
            list.indexOfFirst { it.groupKey == target.groupKey }

    }
}
