/*
 * Reacts to the player's mode stream and saves playback data when a session ends: recently played
 * entries, resume positions, background progress, and cancelling the pending progress save.
 * subscribeToPlayerState starts the player mode manager and keeps the latest player mode and sleep
 * timer state in fields. A separate courses-loaded chain starts the temporary progress sync, and
 * that sync calls subscribeToPlayerState again. Every subscription except progressSubscription
 * goes into one CompositeDisposable, whose size also decides whether subscribeToPlayerState does
 * anything. savePlaybackState runs the saving steps in a fixed order and ends on the main thread.
 */
package app.playback4

import app.agenda.UpdateAgendaItems
import app.audiotype.isSubscribed
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.manager.ReminderPresenter
import app.progress.ContentReadThresholds
import app.progress.ProgressThresholdPolicy
import app.checkout.ContentType
import app.course4.ContentCategory
import app.contenttype.SessionKind
import app.course.details.HiddenMode
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager
import app.course.details.SessionDetails
import app.course.download.ObserveCoursesUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.ObserveContentUseCase
import app.download.settings.DownloadLimits
import app.download.settings.DownloadPolicy
import app.fade.Player
import app.home.widget.Sleep
import app.lambdas3.Network2
import app.mapping.DomainMapper
import app.playbackinterval.PlaybackProgressInterval
import app.player2.TrackPlaybackStateMapper
import app.rx.subscribeSafely
import app.rx.subscribeWithError
import app.serialization.AddRecentlyPlayedModel
import app.upnext.mapping.UpNextItemMapper
import app.util.optional.Clipboard
import com.bumptech.glide.i_2
import fitness.FitnessDependencies
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetIntroPackUseCase
import caldelix.ObserveIntroPackDayUnlockUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import learning.usecases.ContentPointerUpdateUseCase
import learning.usecases.ContentRemovalUseCase
import learning.usecases.IntroCompletionUseCase
import learning.usecases.LessonChangesUseCase
import learning.usecases.PlaybackHistorySaveUseCase
import learning.usecases.PlaybackPositionParams
import learning.usecases.PlaybackPositionUseCase
import learning.usecases.ProgressCompletionUseCase
import learning.usecases.SaveContentProgressUseCase
import learning.usecases.ShelfLayout
import learning.usecases.ShelfSort
import learning.usecases.UserProgressSyncUseCase
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.Onboarding
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerState
import sleeptimer.TimerStateValue
import timber.log.Timber

/**
 * Implements PlaybackLifecycle through onPlayerStateChanged; every other entry point is a public
 * method the caller invokes directly.
 */
class PlaybackStateHandler(
    private val isAllCoursesLoadedUseCase: ObserveContentUseCase,
    private val addUserProgressUseCase: ProgressCompletionUseCase,
    private val addRecentlyPlayedUseCase: SaveContentProgressUseCase,
    private val addTemporaryHistoryEntryUseCase: PlaybackHistorySaveUseCase,
    private val addUserProgressForClipUseCase: ContentPointerUpdateUseCase,
    private val getFinishedLessonsCountUseCase: LessonChangesUseCase,
    private val updatePlaybackProgressUseCase: ShelfLayout,
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val updateSmartDownloadedFilesUseCase: DownloadPolicy,
    private val updateGarraFenBackupUseCase: DownloadLimits,
    private val addTemporaryUserProgressUseCase: IntroCompletionUseCase,
    private val removeTemporaryUserProgressUseCase: UserProgressSyncUseCase,
    private val synchroniseTemporaryUserProgressUseCase: ShelfSort,
    private val getDontDisturbSettingsUseCase: Network2,
    private val getFinishedCoursesCountUseCase: ObserveCoursesUseCase,
    private val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    private val getIntroPackUseCase: GetIntroPackUseCase,
    private val getIntroductoryCourseProgressInfoUseCase: GetIntroPackCoursesUseCase,
    private val isLastIntroductoryCourseDayFinishedUseCase: ObserveIntroPackDayUnlockUseCase,
    private val savePlaybackProgressUseCase: PlaybackPositionUseCase,
    private val cancelSavePlaybackProgressUseCase: ContentRemovalUseCase,
    private val setUserAgendaItemUseCase: UpdateAgendaItems,
    private val userProgressDomainMapper: UpNextItemMapper,
    addRecentlyPlayedDomainMapper: TrackPlaybackStateMapper,
    private val analyticsManager: AnalyticsManager,
    private val fitnessManager: FitnessDependencies,
    private val dontDisturbManager: Clipboard,
    private val sleepTimerManager: SleepTimerManager,
    private val sleepTimerFadeOutManager: SleepTimerState,
    private val agendaWidgetManager: Sleep,
    private val playerModeManager: PlayerModeManager,
    private val backgroundAudioManager: ReminderPresenter,
    private val contentReadThresholdProvider: ContentReadThresholds,
    private val contentProgressThresholdProvider: ProgressThresholdPolicy,
    private val progressUpdateThresholdInMs: CompletionScreenItem,
    private val backgroundAudioTransitionManager: Player,
    private val savePlaybackProgressIntervalInMs: PlaybackProgressInterval,
) : PlaybackLifecycle {

    // Holds the constructor's TrackPlaybackStateMapper under its DomainMapper type. A null from
    // map means addRecentlyPlayed records nothing for that state.
    private val addRecentlyPlayedDomainMapper: DomainMapper<TrackPlaybackState, AddRecentlyPlayedModel?> =
        addRecentlyPlayedDomainMapper

    // Holds the courses-loaded chain from subscribeToPlayerState. It is kept outside
    // compositeDisposable and is checked for null so that only one such chain is created.
    private var progressSubscription: Disposable? = null
    private var dontDisturbSubscription: Disposable? = null
    private var courseLoadSubscription: Disposable? = null
    private var lastSubscription: Disposable? = null
    // Set back to 0 each time cancelSavePlaybackProgress runs.
    private var lastSavePlaybackTime: Long = 0
    // Collects every fire-and-forget subscription made here. An empty collection is also what lets
    // subscribeToPlayerState start its observers.
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    // Starts as HiddenMode so the first real state is never treated as the same track. After each
    // emission it is replaced, but only once onPlayerStateChanged has run.
    private var currentPlayerState: PlayerMode = HiddenMode()
    // Mirrors the latest value emitted by the sleep timer manager.
    private var timerState: TimerStateValue = TimerStateValue.NONE

    // Does nothing for subscribed audio types or when the mapper yields null. Otherwise the save
    // starts immediately, and any error is only logged under the given tag.
    fun addRecentlyPlayed(playerState: TrackPlaybackState) {
        if (playerState.audioType.isSubscribed) return

        addRecentlyPlayedDomainMapper.map(playerState)?.let {
            compositeDisposable.add(
                addRecentlyPlayedUseCase(it).subscribeWithError("PlaybackStateHandler, addRecentlyPlayed")
            )
        }
    }

    // Compares the incoming mode with the previous one by track id. The Do Not Disturb logic runs
    // only when the track changes and the new mode carries a playback state.
    override fun onPlayerStateChanged(playerState: PlayerMode) {
        // The same track is still playing, nothing changed
        val isCollapsing = currentPlayerState !is HiddenMode &&
            currentPlayerState.playbackState?.trackId() == playerState.playbackState?.trackId()

        // When the previous mode is not hidden and both modes lack a playback state, the ids are
        // both null and compare equal, so this also returns.
        if (isCollapsing) return

        playerState.playbackState?.let { state ->
            val courseDetails = state.courseDetails
            // Turns Do Not Disturb off first, so a track outside the listed categories and session
            // kinds always ends with it off.
            dontDisturbManager.setDoNotDisturbOn(false)
            if (courseDetails.category in listOf(
                    ContentCategory.Daily,
                    ContentCategory.Meditation,
                    ContentCategory.Timer
                ) || courseDetails.sessionKind in listOf(SessionKind.Meditation, SessionKind.Contemplation)
            ) {
                // Reads the setting once, starting from the current flag. first(false) gives false
                // if the stream completes empty, and errors are ignored, so the flag stays off in
                // both cases.
                compositeDisposable.add(
                    getDontDisturbSettingsUseCase(dontDisturbManager.isDoNotDisturbOn())
                        .first(false)
                        .subscribeSafely(
                            { isEnabled -> dontDisturbManager.setDoNotDisturbOn(isEnabled) },
                            {}
                        )
                )
            }
        }
    }

    // Clears the save timestamp and cancels the stored progress of the content currently playing.
    // It does nothing when the current mode has no playback state.
    fun cancelSavePlaybackProgress() {
        lastSavePlaybackTime = 0
        val contentId = currentPlayerState.playbackState?.let { state ->
            if (state.selfTimerDetails?.isEnabled == true)
                SELFTIMER_ID
            else
                state.courseDetails?.id
        }

        contentId?.let {
            compositeDisposable.add(
                cancelSavePlaybackProgressUseCase(it)
                    .subscribeWithError("PlaybackStateHandler, cancelSavePlaybackProgress")
            )
        }
    }

    // Builds the state to save from the finished mode, or from the next mode if the finished one
    // has none. It then returns a Completable whose steps run only when subscribed.
    fun savePlaybackState(finishedPlaybackState: PlayerMode, nextPlaybackState: PlayerMode): Completable {
        // A HiddenMode carries its own duration in seconds. Other modes take it from their
        // playback state, defaulting to 0.
        val sessionDetails: Int = when (finishedPlaybackState) {
            is HiddenMode -> finishedPlaybackState.durationInSeconds
            else -> finishedPlaybackState.playbackState?.durationInSeconds() ?: 0
        }
        // Example: a finished HiddenMode of 600 s with no playback state, followed by a new track,
        // saves the new track's state with a 600 s session.
        val playbackState = (finishedPlaybackState.playbackState ?: nextPlaybackState.playbackState)?.copy(
            sessionDetails = SessionDetails(sessionDetails)
        )
        // No playback state, or a subscribed audio type, completes at once without saving
        // anything.
        return when {
            playbackState == null -> {
                Completable.complete()
            }

            playbackState.audioType.isSubscribed -> {
                Completable.complete()
            }

            else -> {
                // Pack sources and UpNext sources of type Series skip the background progress
                // update.
                val isFromOrCollectionCourse =
                    playbackState.source.type is Pack || (playbackState.source.type is UpNext && (playbackState.source.type as UpNext).type == ContentType.Series)
                // Stamps the session end with the current instant. This stamped copy is used for
                // recently played and for playback progress.
                val playbackStateWithTimestamp = playbackState.let {
                    it.copy(sessionDetails = it.sessionDetails.copy(sessionEndTimestamp = Clock.System.now()))
                }

                // Each step is deferred so that its side effect runs at subscription time and in
                // this order. Each step only starts its own subscription, so the chain does not
                // wait for the saves to finish.
                Completable.defer {
                    addRecentlyPlayed(playbackStateWithTimestamp)
                    Completable.complete()
                }
                    .andThen(
                        Completable.defer {
                            updatePlaybackProgress(playbackStateWithTimestamp)
                            Completable.complete()
                        }
                    ).andThen(
                        Completable.defer {
                            // Receives the state without the end timestamp.
                            // updateBackgroundProgress reads only progress, duration, start time,
                            // course id and media type.
                            if (!isFromOrCollectionCourse) updateBackgroundProgress(playbackState)
                            Completable.complete()
                        }
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.defer {
                        // Runs on the main thread because of the observeOn just above, after the
                        // three saving steps have been started.
                        cancelSavePlaybackProgress()
                        Completable.complete()
                    })
            }
        }
    }

    // Merges the current and the new mode into a single check: true only if neither is completed
    // and the progress is below the threshold for the duration.
    fun isProgressBelowThreshold(newPlayerState: PlayerMode): Boolean {
        val currentState = currentPlayerState.playbackState
        val newState = newPlayerState.playbackState
        // The current duration is used when it is positive, otherwise the new one, otherwise 0.
        val duration = currentState?.duration?.takeIf {
            it > 0
        } ?: newState?.duration ?: 0
        // Example: current progress 1000 ms and new 5000 ms gives 5000. With durations 0 and
        // 300000, that is compared against the threshold for 300000.
        val currentProgress = max(
            currentState?.progress ?: 0,
            newState?.progress ?: 0
        )
        val completedAt = currentState?.completedAt?.takeIf {
            it > 0
        } ?: newState?.completedAt ?: 0
        // A completedAt of 0 from both sources means not completed. Any positive value makes the
        // result false.
        return completedAt == 0L
            && currentProgress < contentProgressThresholdProvider(duration)
    }

    // Runs its body only while compositeDisposable is empty. The adds below fill it, so later
    // calls, including the one made after each sync, do nothing until it is emptied.
    fun subscribeToPlayerState() {
        if (compositeDisposable.size() <= 0) {
            playerModeManager.start()
            compositeDisposable.add(
                playerModeManager.observePlayerState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { playerMode ->
                            onPlayerStateChanged(playerMode)
                            // Assigned after onPlayerStateChanged so that the comparison there
                            // sees the previous mode. Both steps run on the io scheduler.
                            currentPlayerState = playerMode
                        },
                        {},
                    )
            )

            // Errors from the sleep timer stream are ignored, leaving timerState at its last
            // value.
            compositeDisposable.add(
                sleepTimerManager.observeState().subscribe(
                    { timerState = it },
                    {},
                )
            )

            // Reacts only to true values. Each true value starts the sync three times: through
            // doOnNext, through startSleepTimerObservers, and through the second map. Both maps
            // return Unit, so distinctUntilChanged lets only the first value reach
            // cancelSavePlaybackProgress.
            if (progressSubscription == null) {
                progressSubscription = isAllCoursesLoadedUseCase(null)
                    .filter { it }
                    .doOnNext { subscribeToPlaybackStatus() }
                    .map { startSleepTimerObservers() }
                    .map { synchronizeTemporaryUserProgress() }
                    .distinctUntilChanged()
                    .subscribe(
                        { cancelSavePlaybackProgress() },
                        Timber.Forest::e
                    )
            }
        }
    }

    // Starts the temporary progress sync from the main thread and ignores its completion and any
    // error.
    fun subscribeToPlaybackStatus() {
        compositeDisposable.add(
            Completable.fromAction { synchronizeTemporaryUserProgress() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { /* Nothing to do */ },
                    { /* Nothing to do */ }
                )
        )
    }

    // Starts another sync and restores the player mode manager's saved state. Both results are
    // ignored.
    fun startSleepTimerObservers() {
        subscribeToPlaybackStatus()
        compositeDisposable.add(
            playerModeManager.restore()
                .subscribe(
                    { /* Nothing to do */ },
                    { /* Nothing to do */ }
                )
        )
    }

    // Once the temporary progress sync completes, calls subscribeToPlayerState, whose own guard
    // decides whether anything starts. Errors are logged under the given tag.
    fun synchronizeTemporaryUserProgress() {
        compositeDisposable.add(
            synchroniseTemporaryUserProgressUseCase(null)
                .andThen(
                    Completable.defer {
                        subscribeToPlayerState()
                        Completable.complete()
                    }
                )
                .subscribeWithError("PlaybackStateHandler, synchronizeTemporaryUserProgress")
        )
    }

    // Reports the smaller of the recorded progress and the wall-clock time since startedAt.
    // Example: progress 0 and a 600 s duration give 600000 ms; a start four minutes ago gives
    // 240000 ms, and 240000 is reported.
    fun updateBackgroundProgress(playerState: TrackPlaybackState) {
        val playbackDuration = playerState.progress.takeIf { it > 0 }
            ?: TimeUnit.SECONDS.toMillis(playerState.durationInSeconds().toLong())
        // startedAt is read as a local date-time in the device's current time zone before being
        // turned into an instant.
        val timeZone = TimeZone.currentSystemDefault()
        val possibleProgressInMs =
            (Clock.System.now() - playerState.startedAt.toInstant(timeZone)).inWholeMilliseconds
        val progress = minOf(playbackDuration, possibleProgressInMs)
        val courseId = playerState.courseDetails.id
        val type = i_2.T(playerState.mediaType())

        compositeDisposable.add(
            backgroundAudioManager.updateProgress(progress, courseId, type)
                .subscribeWithError("PlaybackStateHandler, updateBackgroundProgress")
        )
    }

    // Subscribed audio types are skipped. Resumable content may store a resume position, and
    // finished non-reading content may be added to recently played.
    fun updatePlaybackProgress(playerState: TrackPlaybackState) {
        val contentType = playerState.audioType
        val playbackDuration = playerState.progress

        if (contentType.isSubscribed) return

        when {
            // The resume position is saved only while progress is below the resume threshold.
            // Beyond that threshold nothing is stored in this branch.
            playerState.isResumable() ->
                if (playbackDuration < playerState.resumeThreshold()) {
                    val params = PlaybackPositionParams(
                        playerState.courseDetails.id,
                        playerState.resumePosition(),
                        null
                    )
                    compositeDisposable.add(
                        updatePlaybackProgressUseCase(params)
                            .subscribeWithError("PlaybackStateHandler, updatePlaybackProgress")
                    )
                }

            // Covers content that is not readable, or whose reading is already complete. Readable
            // content still being read falls through to the final branch and is left untouched.
            !playerState.isReadable() || playerState.readingState.isCompleted -> {
                val progress = playerState.progress
                val contentDuration = playerState.duration
                // Example: duration 600000 and a read threshold of 30000 give a cutoff of 570000.
                // Progress of 580000 is not below it, so the track is added to recently played.
                val shouldUpdatePlaybackProgress =
                    Single.just(progress < (contentDuration - contentReadThresholdProvider(contentDuration)))

                compositeDisposable.add(
                    shouldUpdatePlaybackProgress
                        .flatMapCompletable { shouldUpdate ->
                            if (shouldUpdate) {
                                Completable.complete()
                            } else {
                                Completable.fromAction { addRecentlyPlayed(playerState) }
                            }
                        }
                        .subscribeWithError("PlaybackStateHandler, updatePlaybackProgress")
                )
            }

            else -> { /* Nothing to do */
            }
        }
    }

    // END_OF_EPISODE enables sleep mode and disables timed sleep. OFF leaves sleep mode equal to
    // forceSleepMode and disables timed sleep. Any other timer value uses forceSleepMode for sleep
    // mode and enables timed sleep.
    fun updateSleepTimerMode(forceSleepMode: Boolean, sleepTimerMode: SleepTimer) {
        val endOfEpisode = sleepTimerMode == SleepTimer.END_OF_EPISODE
        val active = sleepTimerMode != SleepTimer.OFF
        // True for the end of episode timer, or when forced.
        val isEndOfEpisodeMode = endOfEpisode || forceSleepMode
        // Despite its name, this value is passed to setTimedSleepEnabled, not to an auto-play
        // setting.
        val isAutoPlayEnabled = !endOfEpisode && active
        playerModeManager.setSleepModeEnabled(isEndOfEpisodeMode)
        playerModeManager.setTimedSleepEnabled(isAutoPlayEnabled)
    }

    companion object {
        // Progress of the self timer is saved under this id instead of a course id
        private const val SELFTIMER_ID = "SELFTIMER"

        /**
         * True only for CaldeLix courses whose source is Onboarding, or equals a Pack built from
         * the track's pack course id (an empty string when null) with false. The match uses equals
         * on the source type.
         */
        fun isEligibleForRecentlyPlayed(trackPlaybackState: TrackPlaybackState): Boolean {
            val isCaldeLix = trackPlaybackState.courseDetails.isCaldeLix
            val isNavigationSourcePack = trackPlaybackState.source.type in listOf<NavigationSource>(
                Onboarding,
                Pack(trackPlaybackState.packDetails.courseId ?: "", false)
            )
            return isCaldeLix && isNavigationSourcePack
        }
    }
}
