package app.course.details

import player.state2.FunctionAdapter
import app.analytics8.PlaybackAnalyticsTracker
import app.playback5.PlaybackTimeline
import app.playback5.SeekAnchor
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.v0_2
import audiotype.isInterstitialAudio
import audiotype.isStandaloneAudio
import callbacks.PlaybackCallbacks
import app.models.CastSessionManager
import clearstate.ClearPlaybackState
import app.playback2.PlaybackController
import app.playback2.PlaybackStateCollector
import app.navigation4.MappingFunction
import settings.NorvoNexModel
import interludes.InterludeInjector
import app.dispatch3.CaseLambda
import app.dialog3.DialogNavigatorHolder
import logging.Logging
import app.player2.AccountStore
import mappers.PreparedPlaybackMapper
import app.playback.prepare.PlaybackEventHandler
import app.playback.prepare.PlaybackPreparer
import middleware.PlaylistStartMapper
import app.playback.prepare.TrackFinished
import network.AndroidNetworkManager
import network.NetworkManager
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.PlaybackModel
import playback.PlaybackSettings
import rxutil.subscribeWithCallbacks
import rxutil.subscribeWithError
import search.ExploreTracker
import selectors.KeySelectors
import settings.applyPlaybackSettings
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import java.util.concurrent.atomic.AtomicBoolean

internal class PlayerModeManager2(
    val clearPlaybackState: ClearPlaybackState,
    val preparePlaybackMiddleware: PlaybackPreparer,
    private val mediaDomainMapper: AccountStore,
    val playerControls: PlaybackController,
    val networkManager: NetworkManager,
    val searchManager: ExploreTracker,
    val castSessionManager: CastSessionManager,
    val savePlaybackInterruptedManager: PlaybackRecorder,
    val playerModeListener: DialogNavigatorHolder,
    val playbackAnalyticsCoordinator: PlaybackAnalyticsTracker,
    val playerTrackLifecycleMiddleware: PlaybackEventHandler,
    val reloadAnchorResolver: PlaybackTimeline,
) : PlayerModeManager {
    var progressTimer: ow.e_2? = null
    var currentTrackId: String? = null
    var playbackDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var clearDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var playlistStartDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    var castStateSubscriber: xw.e_2? = null
    var settingsSubscriber: xw.e_2? = null
    var norvoNexSubject: NorvoNexModel? = null

    val observersStarted = AtomicBoolean(false)
    val playbackStateSubject: fx.b_2<PlayerMode> = fx.b_2.i(HiddenMode(0))
    val playbackSettingsSubject: fx.b_2<PlaybackSettings> = fx.b_2()

    val onPlaybackCompleted = PlayerEventHandler(this, 3)

    val onPlaybackError = PlayerEventHandler(this, 5)

    val compositeDisposable = hw.b_2()

    override fun trackNotificationOpened() {
        val trackState = playbackStateSubject.j()?.trackState
        val trackPlaybackState: TrackPlaybackState? =
            if (trackState != null) withInterludeBackgroundAudio(trackState) else null
        playbackAnalyticsCoordinator.trackInteraction(trackPlaybackState, AuthorDomainMapper.Notification)
    }

    override fun interrupt() {
        val playbackStateSubject = this.playbackStateSubject
        val trackState = playbackStateSubject.j()?.trackState

        // The interrupted mode keeps the last track so it can be shown again. The service is
        // marked interrupted before it is told to stop.
        playbackStateSubject.onNext(InterruptedMode(trackState))

        val serviceConnection = playerControls.serviceConnection
        val mutableState = serviceConnection.mutableState
        mutableState.value = mutableState.value.copy(isInterrupted = true)
        serviceConnection.interrupt()
    }

    override fun createStartCompletable(): pw.p_2 {
        // Work is subscribed and observed on the same scheduler supplied by io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().
        val completable: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer(StartCompletableSupplier(this, 0))
        return completable
            .p(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .m(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun updateBackgroundAudio(
        settings: BackgroundAudioSettingTypeViewItem?,
        c: BackgroundAudioSettings,
        playlistItem: TrackPlaybackState?,
        z1: Boolean,
    ) {
        // Settings go to the service when the type matches the current one or when z1 forces it.
        // State is updated separately whenever a playlist item is given.
        if (settings == currentBackgroundAudioSettingType() || z1) {
            playbackSettingsSubject.j()?.let {
                playbackSettingsSubject.onNext(it.copy(backgroundAudioSettings = c))
            }

            playerControls.serviceConnection.sendCommand(Bundle().apply { putParcelable("BackgroundAudio", c) }, "UpdateBackgroundAudio")
        }

        if (playlistItem != null) {
            val trackState = playbackStateSubject.j()?.trackState
            // A state from a different group only passes on its playlist and background audio
            // details, so the current track's own fields are kept.
            val newData = if (trackState != null && trackState.groupKey() != playlistItem.groupKey()) {
                trackState.copy(
                    playlist = playlistItem.playlist,
                    backgroundAudioDetails = playlistItem.backgroundAudioDetails,
                    initialBackgroundAudioDetails = playlistItem.initialBackgroundAudioDetails,
                )
            } else {
                playlistItem
            }

            updateState(data = newData)
        }
    }

    fun release() {
        castSessionManager.stopCasting()

        // Observer jobs exist only while the player is shown. Clearing the flag lets
        // startObserving attach new ones later.
        if (playbackStateSubject.j() !is HiddenMode) {
            val controls = playerControls
            controls.positionJob?.t(null)
            controls.positionJob = null
            controls.stateJob?.t(null)
            controls.stateJob = null
            observersStarted.set(false)
        }

        progressTimer?.let {
            lw.c_2.a(it)
        }
    }

    fun clearStoredPlaybackState() {
        clearDisposable?.let { lw.c_2.a(it) }
        clearDisposable = clearPlaybackState.execute(null).subscribeWithError(tag = "PlayerModeManager, clearPlaybackState")
    }

    fun currentBackgroundAudioSettingType(): BackgroundAudioSettingTypeViewItem? {
        return playbackStateSubject.j()?.trackState?.backgroundAudioSettingType()
    }

    /**
     * For an [AudioType.Interlude] track, applies the current background audio settings
     * so that [PlaybackAnalyticsTracker] events get the values in use.
     */
    fun withInterludeBackgroundAudio(trackState: TrackPlaybackState): TrackPlaybackState {
        if (trackState.audioType == AudioType.Interlude) {
            val settings = playbackSettingsSubject.j()?.backgroundAudioSettings
            if (settings != null) {
                return trackState.copy(
                    backgroundAudioDetails = trackState.backgroundAudioDetails.copy(
                        isEnabled = settings.isEnabled,
                        volume = settings.volume,
                        name = settings.name,
                    ),
                )
            }
        }

        return trackState
    }

    /**
     * The volume is applied only when both settings and background audio settings already exist.
     * Otherwise nothing changes.
     */
    fun updateBackgroundAudioVolume(value: Float) {
        playbackSettingsSubject.j()?.let { settings ->
            settings.backgroundAudioSettings?.let { audioSettings ->
                val c = audioSettings.copy(volume = value)

                playbackSettingsSubject.j()?.let {
                    playbackSettingsSubject.onNext(it.copy(backgroundAudioSettings = c))
                }

                playerControls.serviceConnection.sendCommand(Bundle().apply { putFloat("Volume", value) }, "UpdateBackgroundAudioVolume")
            }
        }
    }

    fun dismissPlayer(dismissedByUser: Boolean) {
        val audioState = playbackStateSubject.j()?.trackState
        // A session that was set to start when ready gets its session details recalculated before
        // release, so the elapsed playing time is recorded.
        val trackState = if (audioState?.isStartPlayingWhenReady == true) {
            audioState.copy(sessionDetails = calculateSessionDetails(audioState, isPause = false, isResume = false, isStartPlaying = false))
        } else {
            audioState
        }
        release()

        playerControls.serviceConnection.sendCommand(Bundle().apply { putBoolean("PlayerDismissedByUser", false) }, "PlayerDismissedByUser")

        if (dismissedByUser) {
            // Only a user dismissal hides the player, keeping the playlist position for a later
            // restore.
            playbackStateSubject.onNext(HiddenMode(trackState?.playlistPosition() ?: 0))
        }

        clearStoredPlaybackState()
    }

    fun isAutoPlayUnavailable(trackState: TrackPlaybackState): Boolean {
        // Auto play is unavailable only when offline with at most one track left.
        return !(networkManager as AndroidNetworkManager).isOnline() && trackState.remainingTrackCount() <= 1
    }

    fun maximizeCurrent() {
        playbackStateSubject.j()?.trackState?.let {
            playbackStateSubject.onNext(MaximizedMode(it))
        }
    }

    fun showMaximized(state: TrackPlaybackState) {
        playbackStateSubject.onNext(MaximizedMode(state.copy(isMinimized = false)))
    }

    fun showMinimized(state: TrackPlaybackState) {
        playbackStateSubject.onNext(MinimizedMode(state.copy(isMinimized = true)))
    }

    fun minimizeCurrent(): Boolean {
        // Returns false when no track is shown, so the caller knows nothing was minimized.
        return playbackStateSubject.j()?.trackState?.let { trackState ->
            showMinimized(trackState)
            true
        } ?: false
    }

    fun observePlaybackProgress(): io.reactivex.rxjava3.core.Flowable {
        val position = playerControls.observePosition()
        val combined = tw.w_2(position, FunctionAdapter(KeySelectors(19), 15), playbackStateSubject)
        val filtered = tw.n_2(combined, FunctionAdapter(CaseLambda(23), 16), 0)
        return tw.n_2(filtered, FunctionAdapter(CaseLambda(24), 17), 1)
            .h()
            .r()
    }

    fun observePlayerMode(): io.reactivex.rxjava3.core.Flowable {
        return playbackStateSubject
            .g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .h()
            .r()
    }

    fun observeDistinctPlayerMode(): io.reactivex.rxjava3.core.Flowable {
        return observePlayerMode().distinctUntilChanged(FunctionAdapter(KeySelectors(18), 4))
    }

    fun observeTrackState(): io.reactivex.rxjava3.core.Flowable {
        return observeDistinctPlayerMode().map(FunctionAdapter(CaseLambda(17), 2))
    }

    fun pause() {
        playbackStateSubject.j()?.trackState?.let {
            playerControls.serviceConnection.controller?.d()
        }
    }

    override fun pausePlayer() {
        pause()
    }

    override fun pausePlayback() {
        pause()
    }

    fun resume() {
        playbackStateSubject.j()?.trackState?.let {
            playerControls.serviceConnection.controller?.n0(true)
        }
    }

    fun skipFromInterludeScreen() {
        val trackState = playbackStateSubject.j()?.trackState
        val trackPlaybackState: TrackPlaybackState? =
            if (trackState != null) withInterludeBackgroundAudio(trackState) else null

        playbackAnalyticsCoordinator.trackInteraction(trackPlaybackState, AuthorDomainMapper.InterludeScreen)

        playerControls.serviceConnection.controller?.U0()
    }

    fun playFromCurrentTrack() {
        val trackState = playbackStateSubject.j()?.trackState
        if (trackState != null) {
            val playList = trackState.playlist
            var index = -1
            for (position in playList.indices) {
                if (playList[position].trackUri == trackState.trackUri) {
                    index = position
                    break
                }
            }
            // If the current track is not in its own playlist, it plays with the playlist
            // unchanged. Otherwise the playlist is cut to start at the current track.
            if (index < 0) {
                playOrToggle(trackState = trackState)
            } else {
                val lastPlaylistIndex = index
                val nextPlayList = playList.subList(lastPlaylistIndex, playList.lastIndex + 1)

                playOrToggle(
                    trackState = trackState.copy(
                        playlist = nextPlayList,
                    ),
                )
            }
        }
    }

    fun playOrToggle(trackState: TrackPlaybackState) {
        val mediaItem = mediaDomainMapper.toMediaItem(trackState)
        val mediaId = mediaItem.mediaId

        // Nothing can be played before the first settings value arrives.
        val settings = playbackSettingsSubject.j() ?: return
        val newSettings = settings.copy(
            mediaId = mediaItem.mediaId,
            position = trackState.position,
        )

        val newModel = PlaybackModel(mediaItem, newSettings)

        val playerControls = playerControls
        val serviceConnection = playerControls.serviceConnection
        val nowPlaying = serviceConnection.nowPlaying.a_2.value

        val controller = serviceConnection.controller ?: return
        val playbackState = serviceConnection.state.a_2.value.playbackState

        // Toggling applies only when the same media is already buffering or playing (states 2 or 3
        // here). Otherwise the new model is played from the given position.
        if ((playbackState == 2 || playbackState == 3) && mediaId == nowPlaying.a) {
            val mediaState = serviceConnection.state.a_2.value
            if (mediaState.canPause()) {
                controller.d()
            } else if (mediaState.playbackState == 3) {
                controller.q()
            } else {
                Logging.logger.debug("Playable item clicked but neither play nor pause are enabled! $mediaId)")
            }
        } else {
            playerControls.play(newModel)
        }
    }

    fun selectPlaylistIndex(playlistIndex: Int) {
        val trackState = playbackStateSubject.j()?.trackState
        if (trackState != null) {
            val playlist = trackState.playlist
            val trackPlaybackState: TrackPlaybackState = withInterludeBackgroundAudio(trackState)

            playbackAnalyticsCoordinator.trackInteraction(trackPlaybackState, AuthorDomainMapper.InterludeScreen)

            // An active timer uses the timer auto-play setting, defaulting to false. With no sleep
            // timer the general auto-play setting is used, defaulting to true. An active sleep
            // timer always auto-plays.
            val shouldUseSettings = when {
                trackState.timerDetails.isActive -> playbackSettingsSubject.j()?.isTimerAutoPlay ?: false
                !trackState.sleepTimerDetails.isActive -> playbackSettingsSubject.j()?.isAutoPlay ?: true
                else -> true
            }

            var myPlaylistIndex = playlistIndex

            // The target moves forward to the first non-interstitial track at or after the
            // requested index. If there is none, the requested index stays.
            playlist
                .withIndex()
                .drop(playlistIndex)
                .firstOrNull { (_, track) ->
                    !isInterstitialAudio(track.audioType)
                }
                ?.let { (index) ->
                    myPlaylistIndex = index
                }

            val homeworkIndex = trackState.homeworkIndex()

            // step back over tracks continuing the previous one; reaching the homework track keeps the index found above
            var nextIndex = myPlaylistIndex
            while (true) {
                val previousIndex = nextIndex - 1

                val backTrack = playlist.getOrNull(previousIndex)

                if (backTrack == null || !backTrack.isContinuation()) {
                    myPlaylistIndex = nextIndex
                    break
                }

                if (homeworkIndex != null && previousIndex == homeworkIndex) {
                    break
                }

                nextIndex -= 1
            }

            playerControls.serviceConnection.sendCommand(
                Bundle().apply {
                    putInt("PlaylistIndex", myPlaylistIndex)
                    putBoolean("AutoPlay", shouldUseSettings)
                }, "SetCurrentTrackPlaylistIndex")
        }
    }

    fun onTrackChanged(trackState: TrackPlaybackState?, trackState2: TrackPlaybackState?) {
        // Both null counts as the same track, so nothing happens until a new track appears.
        val isSameTrack = trackState?.groupKey() == trackState2?.groupKey()

        if (trackState2 != null && !isSameTrack) {
            // Track-finished handling runs only for a previous track that had a sleep timer. It
            // gets updateRepeatModeSettings so it can change repeat mode.
            if (trackState != null && trackState.sleepTimerDetails.isActive) {
                compositeDisposable.a(
                    playerTrackLifecycleMiddleware.handle(
                        TrackFinished(trackState, ::updateRepeatModeSettings),
                    ).subscribeWithError(tag = "PlayerModeManager, mediaItemObserver track finished"),
                )
            }

            val previousAutoPlaySettings = trackState?.autoPlaySettings

            // A paused new track resets speed to 1x. A playing track keeps its own speed.
            val newModelSpeed = if (trackState2.isPlaying()) {
                trackState2.audioSpeed
            } else {
                1f
            }

            val isAutoPlayEnabledForCurrentSession =
                playbackSettingsSubject.j()?.isAutoPlay ?: previousAutoPlaySettings?.isAutoPlay ?: false

            val newModelData = trackState2.copy(
                initialAudioSpeed = newModelSpeed,
                audioSpeed = newModelSpeed,
                autoPlaySettings = trackState2.autoPlaySettings.copy(
                    isAutoPlay = isAutoPlayEnabledForCurrentSession,
                    isReflectionAutoPlay = playbackSettingsSubject.j()?.isAutoPlay ?: previousAutoPlaySettings?.isAutoPlay ?: false,
                ),
            )

            playerControls.setSpeed(newModelSpeed)

            val oldTrack: TrackPlaybackState? = if (trackState != null) {
                withInterludeBackgroundAudio(trackState)
            } else {
                null
            }

            val newTrack: TrackPlaybackState = withInterludeBackgroundAudio(newModelData)

            // Analytics ends the old track before starting the new one, so the two sessions never
            // overlap.
            playbackAnalyticsCoordinator.let {
                it.endTrack(oldTrack)
                it.startTrack(it.createItem(newTrack))
            }

            // Standalone audio only updates state. It skips the session reset and the playlist
            // reload below.
            if (isStandaloneAudio(trackState2.audioType)) {
                updateState(data = newModelData)

                return
            }

            val backgroundAudioDetails = trackState2.backgroundAudioDetails

            //reset session values
            val updatedLauncher = newModelData.copy(
                playlist = trackState2.playlist,
                sessionDetails = SessionDetails(),
                backgroundAudioDetails = backgroundAudioDetails,
                initialBackgroundAudioDetails = backgroundAudioDetails,
            )

            updateState(data = updatedLauncher)

            // Any playlist load still in flight for an earlier track change is disposed, so only
            // the latest change applies its result.
            playlistStartDisposable?.let { lw.c_2.a(it) }

            val preparer = preparePlaybackMiddleware
            val startState = preparer.trackStateMapper.mapForStart(trackState2)
            val loaded: io.reactivex.rxjava3.core.Single = preparer.loadPlaylist(startState, startState.shouldClearPreviousGroup()).t()
            val mapped: io.reactivex.rxjava3.core.Single = loaded.map(MappingFunction(PlaylistStartMapper(preparer, trackState2, 0), 18))
            val prepared = pw.a(
                6,
                mapped.f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()),
                FunctionAdapter(PlaybackCallbacks(this, updatedLauncher, trackState, trackState2), 3),
            )

            playlistStartDisposable = prepared.subscribeWithError(tag = "PlayerModeManager, handlePlaylistStart")
        }
    }

    fun startObserving() {
        val observersStarted = this.observersStarted
        // The flag stops duplicate collectors. Jobs from an earlier run are cancelled before new
        // ones start.
        if (observersStarted.get()) return

        with(playerControls) {
            val lifecycleOwner = lifecycleOwner

            positionJob?.t(null)
            stateJob?.t(null)

            positionJob = r00.d0_2.A(
                v0_2.h(lifecycleOwner),
                null,
                null,
                PlaybackStateCollector(this, onPlaybackCompleted, null, 0),
                3,
            )

            stateJob = r00.d0_2.A(
                v0_2.h(lifecycleOwner),
                null,
                null,
                PlaybackStateCollector(this, onPlaybackError, null, 1),
                3,
            )
        }
        observersStarted.set(true)
    }

    fun resetPlaybackVolume() {
        val settings = playbackSettingsSubject.j() ?: return

        playerControls.serviceConnection.sendCommand(Bundle().apply { putParcelable("BackgroundAudio", settings.backgroundAudioSettings) }, "ResetPlaybackVolume")
    }

    fun seekTo(position: Long) {
        val trackState = playbackStateSubject.j()?.trackState
        if (trackState != null) {
            val wasSkippedForward = trackState.hasSkippedForward
            // Skip-forward is sticky: once set it stays set, and only a forward seek sets it.
            val shouldCountSkipForward =
                !wasSkippedForward && position > trackState.position

            // Seeking to or past the end stops the progress timer. startProgressUpdates below
            // starts it again only because it is now disposed.
            if (position >= trackState.duration) {
                progressTimer?.let {
                    lw.c_2.a(it)
                }
            }

            val newModel = trackState.copy(
                position = position,
                hasSkippedForward = wasSkippedForward || shouldCountSkipForward,
            )

            updateState(data = newModel)

            playerControls.serviceConnection.controller?.m(position)

            startProgressUpdates()
        }
    }

    fun startAudioPlayback(
        playbackData: TrackPlaybackState,
        isTimerStart: Boolean,
        resetDetails: Boolean,
        isPreviousPlayedRestarted: Boolean,
        recreateSource: SeekAnchor,
    ) {
        val trackState = playbackStateSubject.j()?.trackState

        val controls = playerControls
        controls.positionJob?.t(null)
        controls.positionJob = null
        controls.stateJob?.t(null)
        controls.stateJob = null
        // The observer flag is cleared here, so startObserving can run again once the new playback
        // is prepared.
        observersStarted.set(false)

        // The key of the track that was playing is saved before preparation, so the start handler
        // can compare against it.
        currentTrackId = trackState?.groupKey()

        val preparedPlayback = preparePlaybackMiddleware.prepare(playbackData, recreateSource)
            .f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val completable = pw.a(
            6,
            preparedPlayback,
            FunctionAdapter(PlaybackStartHandler(this, resetDetails, isTimerStart, trackState, isPreviousPlayedRestarted), 9),
        )
        compositeDisposable.a(completable.subscribeWithError(tag = "PlayerModeManager, startAudioPlayback"))
    }

    fun startPlayer(state: TrackPlaybackState, context: Context, anchor: SeekAnchor) {
        val playbackStateSubject = this.playbackStateSubject
        val trackState = playbackStateSubject.j()?.trackState

        val oldCourseUri: Uri? = trackState?.trackUri
        val oldCourseId = trackState?.courseDetails?.courseId
        val oldSectionId = trackState?.partialCourseDetail?.id

        val isSelfTimer = state.hasSelfTimer()
        val timerDetails = state.timerDetails
        val shouldStopCasting = isSelfTimer || timerDetails.isActive
        val newPlaylist = state.playlist

        val sleepTimerDetails = state.sleepTimerDetails
        val selfTimerDetails = state.selfTimerDetails

        val newCourseUri = state.trackUri
        val castSessionManager = this.castSessionManager

        if (shouldStopCasting) {
            castSessionManager.stopCasting()
        }

        val logger = Logging.logger
        logger.debug("Start player $state")

        // A null old URI turns into the string "null", so only a real blank URI counts as "not
        // different".
        val isDifferentUri = !oldCourseUri.toString().isBlank() && oldCourseUri != newCourseUri
        val sameSelfTimerDetails = trackState?.selfTimerDetails == selfTimerDetails
        val sameSection = oldSectionId == state.partialCourseDetail?.id
        val sameExtendedDetails = trackState?.extendedSessionDetails == state.extendedSessionDetails
        val sameReflectionDetails = trackState?.reflectionDetails == state.reflectionDetails

        val fromPlayerRestart = sleepTimerDetails.closingMethod == BottomSheetClosingMethod.PlayerRestart

        val hadRepeat = trackState != null && (trackState.timerDetails.isActive || trackState.sleepTimerDetails.isActive)
        val playbackSettingsSubject = this.playbackSettingsSubject
        // Because && binds tighter than ||, an active sleep timer alone keeps repeat on. A plain
        // timer keeps it only when timer auto play is set.
        val keepsRepeat =
            (playbackSettingsSubject.j()?.isTimerAutoPlay ?: false) && timerDetails.isActive || sleepTimerDetails.isActive

        // Repeat is turned off only when the old track had a timer or sleep timer and the new
        // start does not keep one.
        if (!keepsRepeat && hadRepeat) {
            playerControls.setRepeatMode(false)
        }

        // When the same track is requested with matching section, self timer, extended and
        // reflection details, the player is only maximized and not restarted. A player-restart
        // close always goes on to restart.
        if (oldCourseUri != null && !fromPlayerRestart && !isDifferentUri && sameSection && sameSelfTimerDetails && sameExtendedDetails && sameReflectionDetails) {
            if (oldCourseUri == newCourseUri) {
                maximizeCurrent()
                return
            }
            logger.debug("Player already playing $newCourseUri, ignoring")
            return
        }

        // Playback is paused before the cast and settings subscriptions are replaced, so no old
        // subscriber reacts to the new start.
        pause()

        // Each earlier subscriber is disposed before a new one is made, so a start never leaves
        // two cast or settings subscriptions running.
        castStateSubscriber?.let {
            yw.g_2.a(it)
        }

        val castState = castSessionManager.castState
            .g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .h()
            .r()
        val castChanges: io.reactivex.rxjava3.core.Flowable = castState.filter(FunctionAdapter(CaseLambda(18), 6))
        val castSubscriber = xw.e_2(
            FunctionAdapter(PlayerEventHandler(this, 1), 7),
            FunctionAdapter(CaseLambda(19), 8),
        )
        castChanges.G(castSubscriber)
        this.castStateSubscriber = castSubscriber

        settingsSubscriber?.let {
            yw.g_2.a(it)
        }

        val settingsChanges = playbackSettingsSubject
            .h()
            .r()
            .J(FunctionAdapter(PlayerEventHandler(this, 2), 10))
        val newSettingsSubscriber = xw.e_2(
            FunctionAdapter(CaseLambda(20), 12),
            FunctionAdapter(CaseLambda(21), 13),
        )
        settingsChanges.G(newSettingsSubscriber)
        settingsSubscriber = newSettingsSubscriber

        val currentTrackState = playbackStateSubject.j()?.trackState

        val playbackConfig = state.playbackConfig
        val courseDetails = state.courseDetails
        val networkManager = this.networkManager

        // A countdown is shown at position 0 and not started yet, and only for a fresh,
        // non-restored start that can be played online or offline.
        if (newPlaylist.firstOrNull()?.audioType == AudioType.Countdown && !state.isRestored &&
            ((networkManager as AndroidNetworkManager).isOnline() || newPlaylist.last().courseDetails.isAvailableOffline)
        ) {
            showMaximized(state = state.copy(position = 0L, isStartPlayingWhenReady = false))
        }

        // The same course with a changed playback mode restarts the audio directly and skips the
        // wait for the network.
        if (oldCourseId == courseDetails.courseId && playbackConfig.mode != currentTrackState?.playbackConfig?.mode) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = false,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        if (selfTimerDetails.isEnabled) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = true,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        // The same course in non-continuous mode with a different track also starts at once.
        if (oldCourseId == courseDetails.courseId && !playbackConfig.isContinuous && oldCourseUri != newCourseUri) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = false,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        // Otherwise the start waits for the first online connectivity value. Any pending wait is
        // disposed first, so a stale start cannot fire later.
        playbackDisposable?.let { lw.c_2.a(it) }

        val connectivity = (networkManager as AndroidNetworkManager).connectivity
        val firstOnline = pw.x_2(1, connectivity, true)

        playbackDisposable = firstOnline.subscribeWithCallbacks(
            FunctionAdapter(PlaybackCallbacks(state, this, context, anchor, 27), 24),
            FunctionAdapter(PlayerEventHandler(this, 6), 25),
        )
    }

    fun updateAutoPlay(playAutomatically: Boolean) {
        val trackState = playbackStateSubject.j()?.trackState

        if (trackState != null) {
            val playbackSettingsSubject = this.playbackSettingsSubject
            playbackSettingsSubject.j()?.let { settings ->
                val newSettings = if (trackState.isTimerTrack()) {
                    settings.copy(
                        isAutoPlay = playAutomatically,
                        isTimerAutoPlay = playAutomatically,
                        isReflectionAutoPlay = settings.isReflectionAutoPlay,
                    )
                } else {
                    settings.copy(
                        isAutoPlay = playAutomatically,
                        isTimerAutoPlay = settings.isTimerAutoPlay,
                        isReflectionAutoPlay = playAutomatically,
                    )
                }

                val newList = trackState.playlist.map { applyPlaybackSettings(it, newSettings) }
                val finalTrackState = applyPlaybackSettings(trackState, newSettings).copy(
                    playlist = newList,
                )
                playbackSettingsSubject.onNext(newSettings)
                updateState(data = finalTrackState)

                val controls = playerControls
                controls.serviceConnection.sendCommand(Bundle().apply {
                    putBoolean("AutoPlay", playAutomatically)
                }, "UpdateAutoPlay")

                // Turning auto play off always drops repeat. Turning it on enables repeat only for
                // timer tracks that can keep playing.
                if (!playAutomatically) {
                    controls.setRepeatMode(false)
                    return
                }
                if (trackState.isTimerTrack()) {
                    controls.setRepeatMode(!isAutoPlayUnavailable(trackState))
                }
            }
        }
    }

    /**
     * For an interlude or room tone track the settings are kept for later;
     * otherwise the playlist is reloaded with [norvoNex] injected.
     */
    fun prepareInterlude(norvoNex: NorvoNexModel): io.reactivex.rxjava3.core.Completable {
        val complete = io.reactivex.rxjava3.core.Completable.complete()
        val trackPlaybackState = playbackStateSubject.j()?.trackState ?: return complete

        // Interlude and room-tone tracks only store the settings. Reloading them now would
        // interrupt the interlude that is playing.
        if (listOf(AudioType.Interlude, AudioType.RoomTone).contains(trackPlaybackState.audioType)) {
            norvoNexSubject = norvoNex
            return complete
        }

        val preparer = preparePlaybackMiddleware
        val shouldResetPreviousPlayedTrack = trackPlaybackState.shouldClearPreviousGroup()

        val loaded: io.reactivex.rxjava3.core.Single = preparer.loadPlaylist(trackPlaybackState, shouldResetPreviousPlayedTrack).t()
        val injected = uw.e_2(
            loaded,
            MappingFunction(InterludeInjector(preparer, trackPlaybackState, norvoNex, false, 10), 25),
            1,
        )
        val preparePlayback: io.reactivex.rxjava3.core.Single = uw.e_2(
            injected,
            MappingFunction(PreparedPlaybackMapper(preparer, shouldResetPreviousPlayedTrack, 15), 17),
            0,
        )
        val observed = preparePlayback.f(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val withResult = observed.doOnSuccess(FunctionAdapter(PlayerEventHandler(this, 0), 5))

        return io.reactivex.rxjava3.core.Completable.fromSingle(withResult)
    }

    fun startProgressUpdates() {
        val progressTimer = this.progressTimer
        // A live timer is reused. A new one starts only when there is none or the old one is
        // disposed.
        if (progressTimer != null && !progressTimer.b()) return

        val positionUpdates: io.reactivex.rxjava3.core.Observable = playerControls.observePosition()
        val observer = ow.e_2(
            FunctionAdapter(PlayerEventHandler(this, 4), 18),
            FunctionAdapter(CaseLambda(25), 19),
        )
        positionUpdates.e(observer)
        this.progressTimer = observer
    }

    /**
     * Repeat mode is set on the player even with no track. It is then copied to every playlist
     * entry so later tracks inherit it.
     */
    fun updateRepeatModeSettings(autoPlay: Boolean) {
        playerControls.setRepeatMode(autoPlay)

        val trackState = playbackStateSubject.j()?.trackState

        if (trackState != null) {
            val autoPlaySettings = trackState.autoPlaySettings.copy(
                isRepeatMode = autoPlay,
            )
            val newModel = trackState.copy(
                playlist = trackState.playlist.map {
                    it.copy(
                        autoPlaySettings = it.autoPlaySettings.copy(
                            isRepeatMode = autoPlay,
                        ),
                    )
                },
                autoPlaySettings = autoPlaySettings,
            )

            updateState(data = newModel)
        }
    }

    /**
     * State is published only while the player is shown. In hidden or interrupted modes the update
     * is dropped.
     */
    fun updateState(data: TrackPlaybackState) {
        val playbackStateSubject = this.playbackStateSubject
        when (playbackStateSubject.j()) {
            is MaximizedMode -> {
                playbackStateSubject.onNext(MaximizedMode(data))
            }
            is MinimizedMode -> {
                playbackStateSubject.onNext(MinimizedMode(data))
            }
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun calculateSessionDetails(
            trackState: TrackPlaybackState?,
            isPause: Boolean,
            isResume: Boolean,
            isStartPlaying: Boolean,
        ): SessionDetails {
            // With no track there is nothing to measure, so an empty SessionDetails is returned.
            if (trackState == null) return SessionDetails()
            var updatedDate = o00.l.a_2.m()

            val sessionDetails = trackState.sessionDetails
            var sessionDuration = sessionDetails.sessionDurationAcum
            val lastDate = sessionDetails.startedPlayingPlaybackDate
            var duration = 0

            when {
                // Starting play carries the stored duration forward and keeps the previous start
                // date rather than taking the current time.
                isStartPlaying -> {
                    duration = sessionDetails.sessionDuration
                    updatedDate = lastDate
                }

                // Pause adds the seconds since startedPlayingPlaybackDate to the accumulated total
                // and leaves duration at 0, e.g. started 10:00:00 and paused 10:00:45 adds 45.
                isPause -> {
                    sessionDuration += o00.f_2.l(updatedDate.b(lastDate), o00.h_2.SECONDS).toInt()
                }

                isResume -> {
                    duration = sessionDetails.sessionDuration
                }

                else -> {
                    duration = o00.f_2.l(updatedDate.b(lastDate), o00.h_2.SECONDS).toInt()
                    updatedDate = lastDate
                }
            }

            return SessionDetails(duration, sessionDuration, updatedDate)
        }

        @JvmStatic
        fun withPosition(
            trackPlaybackState: TrackPlaybackState,
            position: Long,
            duration: Long,
        ): TrackPlaybackState {
            return trackPlaybackState.copy(
                duration = trackPlaybackState.extendedSessionDetails.duration.takeIf { it > duration } ?: duration,
                position = if (position < 0L) {
                    0L
                } else {
                    position
                },
            )
        }

        @JvmStatic
        fun withPlaylistTrack(trackPlaybackState: TrackPlaybackState, groupKey: String?): TrackPlaybackState {
            // When the group key matches no playlist entry, the given state is kept. Either way
            // the result carries the original full playlist.
            var track = trackPlaybackState
            if (trackPlaybackState.groupKey() != groupKey) {
                val match = trackPlaybackState.playlist.firstOrNull { it.groupKey() == groupKey }
                if (match != null) {
                    track = match
                }
            }
            return track.copy(playlist = trackPlaybackState.playlist)
        }
    }
}
