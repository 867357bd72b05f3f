/*
 * Routes callbacks from the playback, sleep-timer, intro-pack and course-completion streams onto
 * one shared PlaybackStateHandler, with caseIndex choosing which callback an instance serves. Case
 * 0 is the main path. It takes a new PlayerMode, first decides whether a running sleep timer
 * survives the track change, then handles an interrupted or hidden mode, a newly loaded track, or
 * a progress update on the same track. Along the way it saves progress, finishes tracks, starts
 * background-audio handling and syncs listening stats. Case 7 reacts to sleep-timer states, and
 * for a running timer it builds a case-6 handler to keep auto-play settings in step. The other
 * cases turn use-case results into analytics calls or Rx sources. All cases read and overwrite
 * fields on stateHandler, above all playerMode, so the order of reads before assignments decides
 * whether code sees the old mode or the new one.
 */
package app.playback4

import app.playlist.StateFlagFunctions
import app.migration.Actions
import app.compose.TimerModeFunctions
import app.wiring.CombineLambdas
import app.deeplink.SettingsLambdas
import app.guestpass.welcome.RxFunctionAdapter
import f2.TransitionMappers
import app.fade.SleepTimerFadeController
import app.home.navigation.BackgroundTaskCallable
import app.course.download.Result2
import app.category.IntroPack
import app.cache.query.CommonUtils
import app.update.ZipFunctions
import app.di8.AppModules
import app.agenda.AgendaToggleParams
import app.home.widget.FunctionAdapters
import app.serialization.ListeningStats
import app.course.details.HiddenMode
import app.course.details.InterruptedMode
import app.course.details.MaximizedMode
import app.course.details.MinimizedMode
import app.course.details.PlayerManagerImpl
import app.course.details.PlayerMode
import app.course.details.SessionDetails
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.CompletedCaldeLix
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import qw.g0_2
import qw.g1_2
import app.agenda2.AgendaItemType
import caldelix.Listener
import t4.ContentTypes
import app.util3.RxExtensions
import app.maintenance.TimerLambdas
import app.setup2.TimerMappers
import app.evririx.FunctionAdapter
import sleeptimer.CallbackAdapters
import sleeptimer.CancelledState
import sleeptimer.ControllerCallbacks
import sleeptimer.ElapsedState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerHandler
import sleeptimer.SleepTimerState
import sleeptimer.SleepTimerState2
import sleeptimer.TimerStatus

/**
 * Each instance serves one role fixed by caseIndex, and p1 must have the type the chosen case
 * casts it to, or the cast throws ClassCastException. Handlers built with different indexes share
 * state through stateHandler: playerMode, sleepTimerState and the stored subscriptions.
 */
class PlaybackEventHandler(
    val stateHandler: PlaybackStateHandler,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Cases 0, 4, 5, 7, 8 and 10 work only through side effects and return Unit. Cases 1, 2, 3, 6
     * and 9 return a stream or use-case result, so callers can use this as a map or flatMap
     * function.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex outside 0 to 10, negatives included, reaches the else branch, which reads
        // p1 as Result2.
        when (caseIndex) {
            0 -> {
                // stateHandler.playerMode still holds the previous mode until the assignments
                // further down, so every comparison in this case is new mode against previous
                // mode.
                val playerMode = p1 as PlayerMode
                val contentReadThresholds = stateHandler.contentReadThresholds
                val fadeController = stateHandler.fadeController
                val disposables = stateHandler.disposables
                // A null trackPlaybackState sends the sleep timer to clear() below, and together
                // with a null previous key it leaves the stored mode untouched.
                val trackPlaybackState = playerMode.trackPlaybackState

                l71.c_2.a.b(
                    CommonUtils.concat(
                        "Handle player mode ",
                        stateHandler.playerMode.javaClass.simpleName,
                        " ",
                        playerMode.javaClass.simpleName,
                        ", "
                    ).append(trackPlaybackState?.courseDetails?.id).toString()
                )

                val sleepTimerHandler = stateHandler.sleepTimerHandler
                // When a track is present, an active timer is either kept, by restarting it as
                // END_OF_EPISODE, or cancelled, depending on whether playback stayed on the track,
                // series or course the timer was set for.
                if (trackPlaybackState != null) {
                    val playlist = trackPlaybackState.playlist
                    val contentType = trackPlaybackState.contentType
                    // Every mode other than MaximizedMode pushes false to endOfEpisodeAvailable,
                    // and nothing in this case pushes true.
                    if (playerMode !is MaximizedMode) {
                        sleepTimerHandler.endOfEpisodeAvailable.onNext(false)
                    }
                    if (sleepTimerHandler.isActive()) {
                        // When stateProcessor.j() does not hold a SleepTimerState, previousTrack
                        // is null. Then sameTrack and sameSeries are false and continuedTrack
                        // stays null, so the timer is cancelled.
                        val timerState = sleepTimerHandler.stateProcessor.j() as? SleepTimerState
                        val previousTrack = timerState?.trackState

                        // Same content, or the same group as the track the timer was started on
                        val sameTrack = if (previousTrack != null) {
                            // Two different content ids still count as the same track when the
                            // previous track has a non-null groupKey equal to the new one. A null
                            // previous key makes them different.
                            if (previousTrack.contentId() != trackPlaybackState.contentId()) {
                                val previousKey = SleepTimerHandler.groupKey(previousTrack)
                                previousKey != null && previousKey == SleepTimerHandler.groupKey(trackPlaybackState)
                            } else {
                                true
                            }
                        } else {
                            false
                        }

                        // sameSeries is checked only when the timer's track was in a series and
                        // the new content is not a course. Otherwise it stays false.
                        var sameSeries = false
                        if (previousTrack != null) {
                            val previousPlaylist = previousTrack.playlist
                            if (previousTrack.isInSeries() && !ContentTypes.isCourse(contentType)) {
                                val currentKey = SleepTimerHandler.groupKey(trackPlaybackState)
                                if (currentKey != null) {
                                    // The timer's track is first looked up in the new playlist, so
                                    // the new playlist's grouping is used while the track is still
                                    // in it. Otherwise its index in its own old playlist is used,
                                    // with a null index passed on as -1.
                                    val index = playlist.indexOfFirst {
                                        it.contentId() == previousTrack.contentId() && it.isInSeries()
                                    }
                                    val previousKey = if (index >= 0) {
                                        SleepTimerHandler.groupKeyAt(playlist, index)
                                    } else {
                                        SleepTimerHandler.groupKeyAt(
                                            previousPlaylist,
                                            SleepTimerHandler.indexOf(previousPlaylist, previousTrack) ?: -1
                                        )
                                    }
                                    // currentKey is non-null here, so a null previousKey makes
                                    // sameSeries false.
                                    sameSeries = previousKey == currentKey
                                }
                            } else {
                                sameSeries = false
                            }
                        }

                        // For courses, the timer follows the course when the new item sits at or
                        // after the timer's item in the playlist, or the timer's item is missing
                        // from it, and both items share a group key.
                        var continuedTrack: TrackPlaybackState? = null
                        if (previousTrack != null && ContentTypes.isCourse(contentType)) {
                            val currentIndex = SleepTimerHandler.indexOf(playlist, trackPlaybackState) ?: -1
                            val previousIndex = SleepTimerHandler.indexOf(playlist, previousTrack)
                            // Example: previous at index 2 and current at 4 passes, since 2 <= 4.
                            // Previous at 5 and current at 4 is a step backwards and leaves
                            // continuedTrack null. A missing current item gives -1, so any found
                            // previous index fails.
                            if (previousIndex == null || previousIndex <= currentIndex) {
                                val previousPlaylist = previousTrack.playlist
                                continuedTrack = if (ContentTypes.isCourse(previousTrack.contentType)) {
                                    val previousKey = SleepTimerHandler.groupKeyAt(
                                        previousPlaylist,
                                        SleepTimerHandler.indexOf(previousPlaylist, previousTrack) ?: -1
                                    )
                                    if (previousKey != null) {
                                        val currentKey = SleepTimerHandler.groupKeyAt(playlist, currentIndex)
                                        if (currentKey != null && previousKey == currentKey) {
                                            // The timer moves to the first playlist item with the
                                            // shared key, copied with the current playlist so it
                                            // carries the same list as the playing track.
                                            playlist.firstOrNull { SleepTimerHandler.groupKey(it) == currentKey }
                                                ?.copy(playlist = trackPlaybackState.playlist)
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            continuedTrack = null
                        }

                        // If none of the three checks matches, the timer is cancelled. Otherwise
                        // it restarts as END_OF_EPISODE on continuedTrack when present, or else on
                        // the new track.
                        if (!sameTrack && !sameSeries && continuedTrack == null) {
                            sleepTimerHandler.cancel()
                        } else {
                            sleepTimerHandler.start(
                                SleepTimer.END_OF_EPISODE,
                                continuedTrack ?: trackPlaybackState,
                                false
                            )
                        }
                    }
                } else {
                    // Without a track, the timer handler is cleared whether or not it was active.
                    sleepTimerHandler.clear()
                }

                // Mode transitions run only when the new mode is not equal to the stored one. An
                // equal mode gets only the sleep-timer handling above.
                if (playerMode != stateHandler.playerMode) {
                    // The interrupted mode is stored before disposables.d() and resetPlayback()
                    // run, so both see it as the current mode.
                    val isInterrupted = playerMode is InterruptedMode
                    if (isInterrupted) {
                        stateHandler.playerMode = playerMode
                        disposables.d()
                        stateHandler.resetPlayback()
                    } else if (playerMode is HiddenMode) {
                        stateHandler.backgroundAudioSubscription?.let { yw.g_2.a(it) }
                        // Nulling the field lets the new-track branch build a fresh
                        // background-audio pipeline later, because it only builds one when this
                        // field is null or its a() is true.
                        stateHandler.backgroundAudioSubscription = null
                        (fadeController as SleepTimerFadeController).cancelTransitions()
                        stateHandler.stopProgressTracking()
                        // An ignored hidden mode only replaces the stored mode: no progress save,
                        // no completion and no reminder change.
                        if (stateHandler.isIgnored(playerMode)) {
                            stateHandler.playerMode = playerMode
                        } else {
                            stateHandler.caldeLixReminder.setEnabled(false)
                            val lastState = stateHandler.playerMode.trackPlaybackState
                            // The track counts as finished when the position is within the
                            // content's end margin of the duration. For example, with duration
                            // 600000 and a margin of 30000, any position from 570000 on is near the
                            // end.
                            val nearEnd = lastState != null &&
                                lastState.position >= lastState.duration - contentReadThresholds.endMarginFor(lastState.duration)
                            // If the track was neither reported completed nor near its end, the
                            // hidden mode's progress is attached as SessionDetails, then saved and
                            // published, and onTrackChanged runs. Otherwise the last track is
                            // marked completed and finishTrack runs, its subscription held in
                            // disposables.
                            if (!playerMode.completed && !nearEnd) {
                                stateHandler.playerMode.trackPlaybackState?.let { state ->
                                    val updated = state.copy(sessionDetails = SessionDetails(playerMode.progress))
                                    stateHandler.saveProgress(updated)
                                    stateHandler.publishState(updated)
                                }
                                stateHandler.onTrackChanged()
                            } else {
                                stateHandler.playerMode.trackPlaybackState?.let { stateHandler.markCompleted(it) }
                                disposables.a(
                                    RxExtensions.subscribeCompletable(
                                        stateHandler.finishTrack(playerMode, stateHandler.playerMode),
                                        "PlaybackStateHandler, handlePlaybackFinished"
                                    )
                                )
                            }
                            // This must stay after the reads of stateHandler.playerMode above,
                            // which still need the mode being left.
                            stateHandler.playerMode = playerMode
                        }
                    } else {
                        // uniqueKey tells a newly loaded track apart from an update to the same
                        // one. When both keys are null, neither branch runs and the stored mode
                        // stays as it was.
                        val currentKey = trackPlaybackState?.uniqueKey()
                        if (currentKey != stateHandler.playerMode.trackPlaybackState?.uniqueKey()) {
                            stateHandler.stopProgressTracking()
                            // When the previous mode was HiddenMode, the previous track is neither
                            // saved nor finished here.
                            if (stateHandler.playerMode !is HiddenMode) {
                                l71.c_2.a.b("Handle player mode next track loaded adding progress")
                                val previousState = stateHandler.playerMode.trackPlaybackState
                                val previousDuration = previousState?.duration ?: 0L
                                val previousContentType = previousState?.contentType
                                // Course tracks are skipped, so leaving a course item neither
                                // saves its progress nor finishes it here.
                                if (previousContentType == null || !ContentTypes.isCourse(previousContentType)) {
                                    // Example with duration 600000 and margin 30000: position
                                    // 400000 is below 570000, so progress is saved. Position
                                    // 580000 instead runs finishTrack on the previous mode. A null
                                    // previousState also takes the finishTrack branch.
                                    if (previousState != null &&
                                        previousState.position < previousDuration - contentReadThresholds.endMarginFor(previousDuration)
                                    ) {
                                        // When the new track has the same sourceId, its duration
                                        // replaces the old one in the published state. Otherwise
                                        // the old duration is kept.
                                        val duration = if (trackPlaybackState?.sourceId == previousState.sourceId &&
                                            trackPlaybackState != null
                                        ) {
                                            trackPlaybackState.duration
                                        } else {
                                            previousState.duration
                                        }
                                        // For an ignored mode the unfinished previous track is
                                        // neither saved nor published.
                                        if (!stateHandler.isIgnored(playerMode)) {
                                            stateHandler.saveProgress(previousState)
                                            stateHandler.onTrackChanged()
                                            stateHandler.publishState(previousState.copy(duration = duration))
                                        }
                                    } else {
                                        val previousMode = stateHandler.playerMode
                                        disposables.a(
                                            RxExtensions.subscribeCompletable(
                                                stateHandler.finishTrack(previousMode, previousMode),
                                                "PlaybackStateHandler, handleNextTrackLoaded"
                                            )
                                        )
                                    }
                                }
                            }
                            // onPlayerModeChanged gets the new mode while the old one is still
                            // stored, and the assignment follows right after.
                            stateHandler.onPlayerModeChanged(playerMode)
                            stateHandler.playerMode = playerMode
                            if (trackPlaybackState != null) {
                                val subscription = stateHandler.backgroundAudioSubscription
                                // A new background-audio pipeline is built only when none exists
                                // or the stored one returns true from a(). Otherwise the existing
                                // one carries on across tracks.
                                if (subscription == null || subscription.a()) {
                                    val controller = fadeController as SleepTimerFadeController
                                    val playerModes = (controller.playerManager as PlayerManagerImpl).playerModes()
                                    val modeEvents = playerModes.map(TransitionMappers(5))
                                    val settings = controller.settings.observeSettings().map(RxFunctionAdapter(21, SettingsLambdas(27))).r()
                                    val fadeOutEnabled = tw.h_2(
                                        controller.preferences.fadeOutEnabled.g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()),
                                        0
                                    ).h()
                                    // combineLatest emits once both the settings and the fade-out
                                    // preference have emitted, then again on every change of
                                    // either.
                                    val combined = io.reactivex.rxjava3.core.Flowable.combineLatest(
                                        settings,
                                        fadeOutEnabled.r(),
                                        RxFunctionAdapter(18, CombineLambdas(17, 0.toByte()))
                                    )
                                    val processor = controller.eventBus.processor
                                    val latestEvents = g1_2(processor, 2)
                                    val timerEvents = latestEvents.map(TransitionMappers(6))
                                    val events = fw.g_2.x(arrayOf(modeEvents, combined, timerEvents))
                                        .u(mw.b_2.a, 3, io.reactivex.rxjava3.core.Flowable.bufferSize())
                                        .I(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    // Each event goes to controller.handleEvent, and the results
                                    // are mapped once more before subscribing.
                                    val handled = g0_2(events, RxFunctionAdapter(19, controller::handleEvent))
                                    val mapped = handled.map(RxFunctionAdapter(20, SettingsLambdas(26)))
                                    // Storing the subscription on stateHandler lets the HiddenMode
                                    // branch release it and lets the check above reuse it.
                                    stateHandler.backgroundAudioSubscription = RxExtensions.subscribeFlowable(
                                        mapped,
                                        "PlaybackStateHandler, observeBackgroundAudioTransitions"
                                    )
                                }
                            }
                        } else if (trackPlaybackState != null) {
                            // Same-track update: merges the new state into the stored one, saves
                            // progress on pause, checks the timer position, and syncs listening
                            // stats.
                            val statsSyncConfig = stateHandler.statsSyncConfig
                            val position = trackPlaybackState.position
                            val isPlaying = trackPlaybackState.isPlaying
                            val duration = trackPlaybackState.duration
                            val previousState = stateHandler.playerMode.trackPlaybackState
                            // If the playlist, selected variant or selected options changed, or no
                            // state was stored, the incoming state is taken whole. Otherwise the
                            // stored state is kept and only isPlaying and sessionDetails are taken
                            // from the update.
                            val playlistChanged = previousState != null &&
                                (previousState.playlist != trackPlaybackState.playlist ||
                                    previousState.selectedVariant != trackPlaybackState.selectedVariant ||
                                    previousState.selectedOptions != trackPlaybackState.selectedOptions)
                            val previousPosition = previousState?.position ?: 0L
                            // Playback was paused somewhere in the middle of the track
                            if (previousState != null && previousState.isPlaying && !isPlaying && position < duration &&
                                position > stateHandler.progressThreshold.minimumFor(duration)
                            ) {
                                stateHandler.saveProgress(trackPlaybackState)
                            }
                            val state = if (playlistChanged || previousState == null) {
                                trackPlaybackState
                            } else {
                                previousState.copy(
                                    isPlaying = trackPlaybackState.isPlaying,
                                    sessionDetails = trackPlaybackState.sessionDetails
                                )
                            }
                            // Only MinimizedMode and MaximizedMode are stored here as fresh
                            // wrappers around the merged state. Other mode types are stored only
                            // by the assignment after the position check.
                            stateHandler.onPlayerModeChanged(playerMode)
                            if (playerMode is MinimizedMode) {
                                stateHandler.playerMode = MinimizedMode(state)
                            } else if (playerMode is MaximizedMode) {
                                stateHandler.playerMode = MaximizedMode(state)
                            }
                            // The timer position fires while playing when the position is within
                            // 250 ms of it or past it. Example with timerPosition 900000: 899800
                            // differs by 200 and fires, 899700 does not, and 905000 is past and
                            // fires.
                            val timerPosition = trackPlaybackState.timerPosition
                            if (timerPosition > 0L && isPlaying &&
                                (Math.abs(position - timerPosition) < 250L || position >= timerPosition)
                            ) {
                                if (trackPlaybackState.timerEndsWithEpisode) {
                                    stateHandler.stopAfterEpisode()
                                } else {
                                    stateHandler.stopPlayback()
                                }
                            }
                            // currentState comes from the mode just stored. When the incoming mode
                            // is neither minimized nor maximized, it is still the previous track's
                            // state.
                            val currentState = stateHandler.playerMode.trackPlaybackState
                            if (currentState == null || currentState.contentId() != trackPlaybackState.contentId()) {
                                stateHandler.onTrackChanged()
                            }
                            // isInterrupted is false in this branch, so an update that moves the
                            // position by less than 1000 ms returns here. It returns before
                            // playerMode is stored and before progress is saved. Example: previous
                            // 10000 and position 10800 returns, while 11000 goes on.
                            val positionDelta = Math.abs(previousPosition - position)
                            if (!isInterrupted) {
                                if (positionDelta < 1000L) {
                                    return Unit
                                }
                            }
                            // This replaces the merged Minimized or Maximized wrapper stored above
                            // with the incoming mode itself.
                            stateHandler.playerMode = playerMode
                            // Defer means PlaybackProgressSupplier builds the save only when the
                            // Completable is subscribed, with this update's state.
                            if (duration >= position && isPlaying) {
                                val saveProgress = io.reactivex.rxjava3.core.Completable.defer(PlaybackProgressSupplier(stateHandler, trackPlaybackState, 1))
                                disposables.a(
                                    RxExtensions.subscribeCompletable(
                                        saveProgress,
                                        "PlaybackStateHandler, handlePlaybackProgress"
                                    )
                                )
                                // Each accepted update adds a fixed 1000, whatever the real delta.
                                // With a syncInterval of 30000, a sync follows 30 accepted
                                // updates, or comes at once after a seek of 30000 or more.
                                stateHandler.listenedSinceSync += 1000L
                                val listened = stateHandler.listenedSinceSync
                                val syncInterval = statsSyncConfig.syncInterval
                                if (listened >= syncInterval || positionDelta >= syncInterval) {
                                    // A null stats result skips the sync and keeps the counter, so
                                    // a later update tries again.
                                    val stats = stateHandler.listeningStatsMapper.map(trackPlaybackState) as ListeningStats?
                                    if (stats != null) {
                                        // Any earlier sync subscription is handed to lw.c_2.a
                                        // before the new observer takes its place in
                                        // statsSubscription.
                                        stateHandler.statsSubscription?.let { lw.c_2.a(it) }
                                        val sync = stateHandler.listeningStatsRepository.sync(stats)
                                        val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(FunctionAdapters(AppModules(21), 24), Actions(6))
                                        sync.b(observer)
                                        stateHandler.statsSubscription = observer
                                        // The counter resets only once a sync has been subscribed.
                                        stateHandler.listenedSinceSync = 0L
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            // Case 1 ignores p1 and returns stateHandler.caldeLixCompletion.execute(null).t().
            1 -> return stateHandler.caldeLixCompletion.execute(null).t()

            2 -> {
                // Case 2: progress from introPackProgress is filtered, then each value is mapped
                // with IntroPackFunctions bound to this IntroPack.
                val introPack = p1 as IntroPack
                val e = stateHandler.introPackProgress.execute(null).e()
                val filtered = e.filter(FunctionAdapters(AppModules(18), 21))
                return filtered.map(FunctionAdapters(IntroPackFunctions(introPack, 0), 22))
            }

            3 -> {
                val courseId = p1 as String
                // Case 3 turns the ZenmeTro agenda item on. Because of andThen and defer, the
                // BackgroundTaskCallable stream for courseId is created only after that completes.
                val toggleAgenda = stateHandler.updateAgendaItems.execute(
                    AgendaToggleParams(AgendaItemType.ZenmeTro, true)
                )
                val w = io.reactivex.rxjava3.core.Flowable.defer { BackgroundTaskCallable(courseId, 1).call() as org.reactivestreams.Publisher<*> }
                return toggleAgenda.andThen(w)
            }

            4 -> {
                val courseId = p1 as String
                val analyticsManager: AnalyticsManager = stateHandler.analyticsManager

                // Case 4 records a CompletedCaldeLix event for the course id in p1.
                analyticsManager.logEvent(CompletedCaldeLix(courseId))
                return Unit
            }

            5 -> {
                // Case 5 only enables the reminder. False leaves it as it is, and case 0 disables
                // it when a non-ignored HiddenMode arrives.
                if (p1 as Boolean) {
                    stateHandler.caldeLixReminder.setEnabled(true)
                }
                return Unit
            }

            6 -> {
                val data = p1 as ix.y_2
                // Case 6: the fields of p1 are read as the auto-play flag, the timer state and the
                // player mode.
                val autoPlayEnabled = data.a_2 as Boolean

                // Any timer state other than SleepTimerState counts as SleepTimer.OFF.
                val timer = (data.b as? SleepTimerState)?.timer ?: SleepTimer.OFF

                val mode = data.c as PlayerMode
                val trackPlaybackState = mode.trackPlaybackState
                // Tracks whose restrictions turn off auto-play leave the auto-play setting
                // untouched and return io.reactivex.rxjava3.core.Flowable.empty().
                return if (trackPlaybackState == null ||
                    trackPlaybackState.restrictions.autoPlayDisabled
                ) {
                    io.reactivex.rxjava3.core.Flowable.empty()
                } else {
                    // updateAutoPlay runs before the returned stream is subscribed. Timer states
                    // are then mapped with the timer and flag, filtered, and handed to
                    // StateFlagFunctions.
                    stateHandler.updateAutoPlay(autoPlayEnabled, timer)
                    val timerStates = stateHandler.sleepTimerHandler.timerStates()
                    val mapped = timerStates.map(SleepTimerFunctions(TimerModeFunctions(timer, stateHandler, autoPlayEnabled, 6), 0))
                    val filtered = mapped.filter(SleepTimerFunctions(AppModules(24), 1))
                    g0_2(filtered, SleepTimerFunctions(StateFlagFunctions(stateHandler, autoPlayEnabled, 8), 2))
                }
            }

            7 -> {
                // Case 7 handles each sleep-timer state and stores it last, so the branches can
                // still compare against the previous state.
                val timerState = p1 as SleepTimerState2
                val controller = stateHandler.sleepTimerController
                val playerManager = stateHandler.playerManager
                l71.c_2.a.b("Handle sleep timer state $timerState")
                when (timerState) {
                    is ElapsedState -> {
                        // An elapsed END_OF_EPISODE timer stops after the episode. Any other timer
                        // stops playback at once, and minimizes the player if the stored mode is
                        // MinimizedMode.
                        if (timerState.timer == SleepTimer.END_OF_EPISODE) {
                            stateHandler.stopAfterEpisode()
                        } else {
                            stateHandler.stopPlayback()
                            if (stateHandler.playerMode is MinimizedMode) {
                                (playerManager as PlayerManagerImpl).minimize()
                            }
                        }
                        // The countdown is released and any earlier fade observer is disposed
                        // before the new one is stored, so at most one of each stays held.
                        controller.countdownSubscription?.let { yw.g_2.a(it) }
                        controller.countdownSubscription = null
                        controller.fadeDisposable?.let { (it as hw.c_2).dispose() }
                        val playerModes = (controller.playerManager as PlayerManagerImpl).playerModes()
                        val firstMode = playerModes.filter(CallbackAdapters(TimerMappers(19), 6)).t()
                        // Give the player a second before the fade-out is completed
                        val delayed = firstMode.k(1L, io.reactivex.rxjava3.schedulers.Schedulers.computation()).f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(FunctionAdapter(ControllerCallbacks(controller, 0), 29), CallbackAdapters(ControllerCallbacks(controller, 1), 0))
                        delayed.h(observer)
                        // Storing the observer as fadeDisposable lets a later ElapsedState or a
                        // CancelledState dispose it.
                        controller.fadeDisposable = observer
                        (playerManager as PlayerManagerImpl).setTimerRunning(false)
                    }

                    is SleepTimerState -> {
                        // onTimerStarted runs only when the previous state was not a running
                        // timer, not on every repeated SleepTimerState.
                        if (stateHandler.sleepTimerState !is SleepTimerState) {
                            (playerManager as PlayerManagerImpl).onTimerStarted()
                        }
                        val countdown = controller.countdownSubscription
                        // A countdown is built only when none exists or the stored one returns
                        // true from a(), so repeated running states reuse it.
                        if (countdown == null || countdown.a()) {
                            controller.countdownSubscription?.let { yw.g_2.a(it) }
                            val timerEnd = controller.timerRepository.timerEnd.g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            val timerEndFlowable = tw.h_2(timerEnd, 0).h()
                            val mapped = timerEndFlowable.map(CallbackAdapters(TimerMappers(18), 2))
                            // distinctUntilChanged passes a mapped value on only when it differs
                            // from the last one by the given comparer.
                            val ticks = mapped.distinctUntilChanged(CallbackAdapters(TimerLambdas(11, 0.toByte()), 3))
                                .C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            val subscriber = xw.e_2(
                                CallbackAdapters(ControllerCallbacks(controller, 3), 4),
                                CallbackAdapters(ControllerCallbacks(controller, 4), 5)
                            )
                            ticks.G(subscriber)
                            controller.countdownSubscription = subscriber
                        }
                        // Each running state replaces the auto-play subscription. Zip takes one
                        // value each from auto-play settings, timer states and player modes, and
                        // feeds the combined value to a new case-6 handler.
                        stateHandler.autoPlaySubscription?.let { yw.g_2.a(it) }
                        val autoPlaySettings = stateHandler.autoPlaySettings.execute(null).t()
                        val timerStates = stateHandler.sleepTimerHandler.timerStates().t()
                        val playerModes = (playerManager as PlayerManagerImpl).playerModes().t()
                        val combined = io.reactivex.rxjava3.core.Single.zip(autoPlaySettings, timerStates, playerModes, ZipFunctions(5)).m()
                        val switched = combined.J(FunctionAdapters(PlaybackEventHandler(stateHandler, 6), 28))
                        stateHandler.autoPlaySubscription = RxExtensions.subscribeFlowable(
                            switched,
                            "PlaybackStateHandler, updateAutoPlaySettingsWhileSleepTimerIsRunning"
                        )
                    }

                    is CancelledState -> {
                        // Cancelling releases both the countdown and the fade observer, reports
                        // Idle, restores the volume and marks the timer as stopped.
                        controller.countdownSubscription?.let { yw.g_2.a(it) }
                        controller.countdownSubscription = null
                        controller.fadeDisposable?.let { (it as hw.c_2).dispose() }
                        controller.fadeDisposable = null
                        controller.statusProcessor.onNext(TimerStatus.Idle)
                        (controller.playerManager as PlayerManagerImpl).restoreVolume()
                        (playerManager as PlayerManagerImpl).setTimerRunning(false)
                    }
                }
                // This is stored after the branch so the SleepTimerState check above compares with
                // the previous state.
                stateHandler.sleepTimerState = timerState
                return Unit
            }

            8 -> {
                val progress = p1 as Listener
                val analyticsManager: AnalyticsManager = stateHandler.analyticsManager
                // Case 8 passes the completed count, total count and percentage from p1 on as
                // introductory course progress.
                analyticsManager.updateIntroductoryCourseProgress(
                    IntroductoryCourseProgress(progress.completedCount, progress.totalCount, progress.percentage)
                )
                return Unit
            }

            9 -> {
                // Case 9 ignores p1 and returns the completed-courses use-case result as is.
                return stateHandler.completedCourses.execute(null)
            }

            10 -> {
                val e = p1 as Result2
                val analyticsManager: AnalyticsManager = stateHandler.analyticsManager
                // Case 10 reports completedCount from p1 as the number of completed courses.
                analyticsManager.updateCompletedCoursesCount(e.completedCount)
                return Unit
            }

            else -> {
                // Every other caseIndex also reads p1 as Result2 and reports its completedCount.
                val e = p1 as Result2
                val analyticsManager: AnalyticsManager = stateHandler.analyticsManager
                analyticsManager.updateCompletedCoursesCount(e.completedCount)
                return Unit
            }
        }
    }
}
