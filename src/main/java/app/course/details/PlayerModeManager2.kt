/*
 * Keeps the player's shown mode (hidden, minimized, maximized or interrupted, with its track) in
 * one BehaviorSubject and the playback settings in another, and turns user actions into commands
 * for the media service reached through PlaybackController. Startup is createStartCompletable,
 * which connects and then calls startObserving to launch the position and state jobs. startPlayer
 * either maximizes the shown session, ignores a repeat request, or reaches startAudioPlayback,
 * which hands the prepared playback to a handler. onTrackChanged records the old track, resets
 * session values, sends analytics and prepares the new track's playlist again. updateState writes
 * a track only while the player is minimized or maximized, and each Disposable field holds one
 * subscription that is disposed before it is replaced.
 */
package app.course.details

import app.analytics8.PlaybackAnalyticsTracker
import app.playback5.PlaybackTimeline
import app.playback5.SeekAnchor
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import audiotype.isSleepTalk
import app.models.CastSessionManager
import app.session.PlaybackSessionStore
import app.playback2.PlaybackController
import app.playback2.collectPlaybackState
import settings.NorvoNexModel
import app.dialog3.DialogNavigatorHolder
import app.log.Logger2 as Logging
import app.player2.AccountStore
import app.playback.prepare.PlaybackEventHandler
import app.playback.prepare.PlaybackPreparer
import app.playback.prepare.TrackFinished
import app.network.AndroidNetworkManager
import app.network.NetworkManager
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.PlaybackModel
import app.backgroundaudio3.PlaybackSettings
import app.util3.subscribeWithError
import app.search4.ExploreTracker
import org.quasania.android.analytics.events.InterludeEventParams.SkipSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import sleeptimer.ElapsedState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements PlayerModeManager on top of the injected stores, preparer, trackers and controller;
 * all mutable state lives in the fields and the two subjects below.
 */
internal class PlayerModeManager2(
    val clearPlaybackState: PlaybackSessionStore,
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
    val sleepTimerManager: SleepTimerManager,
) : PlayerModeManager {
    /**
     * Position subscription made by startProgressUpdates. release and seekTo (on a seek to or past
     * the end) dispose it, and startProgressUpdates only builds a new one once this is null or
     * disposed.
     */
    var progressTimer: Disposable? = null
    /**
     * Set by startAudioPlayback to the group key of the track shown before the new start; no
     * method in this class reads it.
     */
    var currentTrackId: String? = null
    /**
     * Pending wait for connectivity in startPlayer; each new wait disposes the previous one, so
     * only the latest start request fires.
     */
    var playbackDisposable: Disposable? = null
    /**
     * Latest clear of the stored session; a new clear disposes the one before it.
     */
    var clearDisposable: Disposable? = null
    /**
     * Playlist preparation started by a track change; the next change disposes it, so an older
     * preparation cannot overwrite the newer track's state.
     */
    var playlistStartDisposable: Disposable? = null
    /**
     * Cast output subscription, replaced by every startPlayer call that gets past its early
     * returns.
     */
    var castStateSubscriber: Disposable? = null
    /**
     * Settings subscription, replaced together with the cast subscription in startPlayer.
     */
    var settingsSubscriber: Disposable? = null
    /**
     * Set by prepareInterlude when the current track is an interlude or room tone, in place of
     * reloading the playlist; no method in this class reads it.
     */
    var norvoNexSubject: NorvoNexModel? = null

    /**
     * Guards startObserving so the two jobs are launched once. release and startAudioPlayback
     * reset it after cancelling the jobs, which lets the next startObserving launch them again.
     */
    val observersStarted = AtomicBoolean(false)
    /**
     * Starts as Hidden so every subscriber gets a mode at once; value?.playbackState gives the
     * shown track, or null when there is none.
     */
    val playbackStateSubject: BehaviorSubject<PlayerMode> = BehaviorSubject.createDefault(Hidden())
    /**
     * Has no initial value, so until settings are pushed playOrToggle, resetPlaybackVolume,
     * updateAutoPlay and updateBackgroundAudioVolume do nothing, and updateBackgroundAudio only
     * sends its command.
     */
    val playbackSettingsSubject: BehaviorSubject<PlaybackSettings> = BehaviorSubject.create()

    /**
     * Called from the job that startObserving launches with code 0.
     */
    val onPlaybackCompleted = PlayerEventHandler(this, 3)

    /**
     * Called from the job that startObserving launches with code 1.
     */
    val onPlaybackError = PlayerEventHandler(this, 5)

    /**
     * Holds progress saves, track-finished events and start chains. release and dismissPlayer do
     * not clear it, so a new start does not cancel them.
     */
    val compositeDisposable = CompositeDisposable()

    init {
        // A sleep timer that runs out stops playback; "end of session" runs out when its track ends (onTrackEnded).
        sleepTimerManager.observeState().filter { it is ElapsedState }.subscribe({ pause() }, { Logging.logger.errorThrowable(it) })
    }

    /** Records [state]'s listen: the user's progress and the day's history entry, sent to the backend by their work. */
    fun recordProgress(state: TrackPlaybackState) {
        // Subscribed at once; the tag names this call site for subscribeWithError.
        compositeDisposable.add(savePlaybackInterruptedManager.saveProgress(state).subscribeWithError("PlayerModeManager, saveProgress"))
    }

    /** [state]'s track ended or gave way to the next: its listen is recorded and an "end of session" timer runs out. */
    fun onTrackEnded(state: TrackPlaybackState) {
        recordProgress(state)
        // Other sleep timer options are left as they are.
        if (sleepTimerManager.isEndOfEpisode()) sleepTimerManager.finish()
    }

    /**
     * Logs a notification skip. The shown track first goes through withInterludeBackgroundAudio so
     * that an interlude carries the live background audio values; with no track, null is passed
     * on.
     */
    override fun trackNotificationOpened() {
        val trackState = playbackStateSubject.value?.playbackState
        val trackPlaybackState: TrackPlaybackState? =
            if (trackState != null) withInterludeBackgroundAudio(trackState) else null
        playbackAnalyticsCoordinator.trackInterludeSkip(trackPlaybackState, SkipSource.Notification)
    }

    override fun interrupt() {
        val playbackStateSubject = this.playbackStateSubject
        val trackState = playbackStateSubject.value?.playbackState

        // The interrupted mode keeps the last track so it can be shown again. The mode is
        // switched before the service is told to stop.
        playbackStateSubject.onNext(Interrupted(trackState))

        // When the connection has no controller, nothing is stopped, but the mode has already
        // changed.
        playerControls.playerServiceConnection.controller?.stop()
    }

    /**
     * Because of defer, connect and startObserving run at each subscription, not when the
     * Completable is built. A second subscription connects again, but startObserving returns early
     * while its flag is set.
     */
    override fun createStartCompletable(): Completable {
        // Work is subscribed and observed on the same scheduler supplied by AndroidSchedulers.mainThread().
        // Starting connects to the media service and attaches the state observers.
        val completable: Completable = Completable.defer {
            playerControls.playerServiceConnection.connect()
            startObserving()
            Completable.complete()
        }
        return completable
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Applies background audio settings c. The settings subject and the service are updated only
     * for the current setting type or when z1 forces it; playlistItem, when given, updates the
     * shown track.
     */
    fun updateBackgroundAudio(
        settings: BackgroundAudioSettingTypeViewItem?,
        c: BackgroundAudioSettings,
        playlistItem: TrackPlaybackState?,
        z1: Boolean,
    ) {
        // Two nulls count as a match: with no setting given and no track shown, c is still
        // applied.
        if (settings == currentBackgroundAudioSettingType() || z1) {
            // Before the first settings exist the subject stays empty, but the service still gets
            // the command below.
            playbackSettingsSubject.value?.let {
                playbackSettingsSubject.onNext(it.copy(backgroundAudioSettings = c))
            }

            playerControls.playerServiceConnection.sendCommand(Bundle().apply { putParcelable("BackgroundAudio", c) }, "UpdateBackgroundAudio")
        }

        if (playlistItem != null) {
            val trackState = playbackStateSubject.value?.playbackState
            // With a shown track of another group key, only the item's playlist and background
            // audio details move onto the shown track. With no track, or the same key, the item
            // replaces the track. Example: shown key "a", item key "b" keeps track "a" with "b"'s
            // playlist.
            val newData = if (trackState != null && trackState.groupKey != playlistItem.groupKey) {
                trackState.copy(
                    playlist = playlistItem.playlist,
                    backgroundAudioDetails = playlistItem.backgroundAudioDetails,
                    initialBackgroundAudioDetails = playlistItem.initialBackgroundAudioDetails,
                )
            } else {
                playlistItem
            }

            // updateState drops this while the player is hidden or interrupted.
            updateState(data = newData)
        }
    }

    /**
     * Stops casting, cancels the controller's jobs when a player is shown, and disposes the
     * progress timer. While the mode is Hidden the jobs and observersStarted are left as they are.
     */
    fun release() {
        castSessionManager.stopCasting()

        if (playbackStateSubject.value !is Hidden) {
            val controls = playerControls
            controls.positionJob?.cancel()
            controls.positionJob = null
            controls.stateJob?.cancel()
            controls.stateJob = null
            observersStarted.set(false)
        }

        // Only disposed, not nulled; startProgressUpdates sees isDisposed and subscribes again.
        progressTimer?.let {
            it.dispose()
        }
    }

    fun clearStoredPlaybackState() {
        clearDisposable?.let { it.dispose() }
        // Runs the store's execute with a null argument; the previous clear is disposed first, so
        // only one runs from here at a time.
        clearDisposable = clearPlaybackState.execute(null).subscribeWithError("PlayerModeManager, clearPlaybackState")
    }

    /**
     * Null when no track is shown or the track has no setting type.
     */
    fun currentBackgroundAudioSettingType(): BackgroundAudioSettingTypeViewItem? {
        return playbackStateSubject.value?.playbackState?.backgroundAudioSettingType
    }

    /**
     * For an [AudioType.Interlude] track, applies the current background audio settings
     * so that [PlaybackAnalyticsTracker] events get the values in use.
     */
    fun withInterludeBackgroundAudio(trackState: TrackPlaybackState): TrackPlaybackState {
        if (trackState.audioType == AudioType.Interlude) {
            val settings = playbackSettingsSubject.value?.backgroundAudioSettings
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

        // Other audio types, and an interlude before any settings exist, come back unchanged.
        return trackState
    }

    /**
     * Changes only the volume inside the stored background audio settings and tells the service.
     * Nothing happens when there are no settings or no background audio settings.
     */
    fun updateBackgroundAudioVolume(value: Float) {
        playbackSettingsSubject.value?.let { settings ->
            settings.backgroundAudioSettings?.let { audioSettings ->
                val c = audioSettings.copy(volume = value)

                playbackSettingsSubject.value?.let {
                    playbackSettingsSubject.onNext(it.copy(backgroundAudioSettings = c))
                }

                playerControls.playerServiceConnection.sendCommand(Bundle().apply { putFloat("Volume", value) }, "UpdateBackgroundAudioVolume")
            }
        }
    }

    /**
     * Saves the listen, tells the service whether the user dismissed the player and clears the
     * stored session. Only a user dismissal hides the player and turns the sleep timer off.
     */
    fun dismissPlayer(dismissedByUser: Boolean) {
        val audioState = playbackStateSubject.value?.playbackState
        // A track waiting to start has its session details recomputed with all flags false, which
        // takes calculateSessionDetails' last branch: duration becomes the seconds since
        // startedPlayingPlaybackDate, and that date is kept.
        val trackState = if (audioState?.isStartPlayingWhenReady == true) {
            audioState.copy(sessionDetails = calculateSessionDetails(audioState, isPause = false, isResume = false, isStartPlaying = false))
        } else {
            audioState
        }
        // release runs before the save, so the save gets the state captured above, not any later
        // update.
        release()
        trackState?.let(::recordProgress)

        playerControls.playerServiceConnection.sendCommand(Bundle().apply { putBoolean("PlayerDismissedByUser", dismissedByUser) }, "PlayerDismissedByUser")

        if (dismissedByUser) {
            // Only a user dismissal hides the player; the hidden mode holds no track, so that the
            // closed session started again plays anew, and no sleep timer is left to follow it.
            playbackStateSubject.onNext(Hidden())
            trackState?.let { sleepTimerManager.setOption(SleepTimer.OFF, it) }
        }

        // Runs for every dismissal, by the user or not.
        clearStoredPlaybackState()
    }

    /**
     * True only when the device is offline and the track has no next track. networkManager must be
     * an AndroidNetworkManager, since the cast throws for any other type.
     */
    fun isAutoPlayUnavailable(trackState: TrackPlaybackState): Boolean {
        return !(networkManager as AndroidNetworkManager).isOnline() && trackState.getNextTrack() == null
    }

    /**
     * Does nothing when no track is shown; otherwise keeps the track and switches the mode to
     * Maximized.
     */
    fun maximizeCurrent() {
        playbackStateSubject.value?.playbackState?.let {
            playbackStateSubject.onNext(Maximized(it))
        }
    }

    /**
     * The copy's isMinimized flag is set to match the mode, here false.
     */
    fun showMaximized(state: TrackPlaybackState) {
        playbackStateSubject.onNext(Maximized(state.copy(isMinimized = false)))
    }

    fun showMinimized(state: TrackPlaybackState) {
        playbackStateSubject.onNext(Minimized(state.copy(isMinimized = true)))
    }

    /**
     * Returns false when no track is shown, true after minimizing the shown one.
     */
    fun minimizeCurrent(): Boolean {
        return playbackStateSubject.value?.playbackState?.let { trackState ->
            showMinimized(trackState)
            true
        } ?: false
    }

    fun observePlaybackProgress(): Flowable<TrackPlaybackState> {
        val position = playerControls.observePosition()
        // Each position tick is paired with the latest mode; ticks while no track is shown are
        // dropped, the others give the shown track at that position.
        val combined = position.withLatestFrom(playbackStateSubject) { progress, mode -> progress to mode }
        val filtered = combined.filter { (_, mode) -> mode.playbackState != null }
        // withPosition clamps the position and can raise the duration. Example: a tick of -20 ms
        // with duration 300000 and an extended total of 600000 gives position 0 and duration
        // 600000. LATEST keeps only the newest tick when the consumer lags.
        return filtered.map { (progress, mode) -> withPosition(mode.playbackState!!, progress.position, progress.duration) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * A new subscriber gets the current mode first (BehaviorSubject), then each change, all on the
     * main thread; LATEST drops modes a slow subscriber has not taken.
     */
    fun observePlayerMode(): Flowable<PlayerMode> {
        return playbackStateSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeDistinctPlayerMode(): Flowable<PlayerMode> {
        // A mode counts as new when its kind or its track changes, not when only the position moves.
        return observePlayerMode().distinctUntilChanged { mode: PlayerMode -> mode.javaClass to mode.playbackState?.groupKey }
    }

    override fun observeTrackState(): Flowable<TrackPlaybackState> {
        // Modes without a track are skipped, so the track of the latest distinct mode is
        // delivered.
        return observeDistinctPlayerMode().filter { it.playbackState != null }.map { it.playbackState!! }
    }

    /**
     * Sends pause only when a track is shown and a controller exists; pausePlayer and
     * pausePlayback both come here.
     */
    fun pause() {
        playbackStateSubject.value?.playbackState?.let {
            playerControls.playerServiceConnection.controller?.pause()
        }
    }

    override fun pausePlayer() {
        pause()
    }

    override fun pausePlayback() {
        pause()
    }

    /**
     * Sends play only when a track is shown and a controller exists.
     */
    override fun resume() {
        playbackStateSubject.value?.playbackState?.let {
            playerControls.playerServiceConnection.controller?.play()
        }
    }

    fun skipFromInterludeScreen() {
        val trackState = playbackStateSubject.value?.playbackState
        val trackPlaybackState: TrackPlaybackState? =
            if (trackState != null) withInterludeBackgroundAudio(trackState) else null

        // The skip is logged before seekToNext, so the event describes the track being left.
        playbackAnalyticsCoordinator.trackInterludeSkip(trackPlaybackState, SkipSource.InterludeScreen)

        playerControls.playerServiceConnection.controller?.seekToNext()
    }

    /**
     * Plays the shown track with its playlist cut to begin at that track's first entry with the
     * same trackUri. Example: playlist [a, b, c] with b shown plays b with [b, c]. With no match
     * the track plays with its full playlist.
     */
    fun playFromCurrentTrack() {
        val trackState = playbackStateSubject.value?.playbackState
        if (trackState != null) {
            val playList = trackState.playlist
            var index = -1
            for (position in playList.indices) {
                if (playList[position].trackUri == trackState.trackUri) {
                    index = position
                    break
                }
            }
            if (index < 0) {
                playOrToggle(trackState = trackState)
            } else {
                val lastPlaylistIndex = index
                // The end index equals the list size, so the cut runs through the last entry.
                val nextPlayList = playList.subList(lastPlaylistIndex, playList.lastIndex + 1)

                playOrToggle(
                    trackState = trackState.copy(
                        playlist = nextPlayList,
                    ),
                )
            }
        }
    }

    /**
     * Toggles the item already loaded in the player, or loads a new PlaybackModel holding the
     * track's position. It returns without effect when there are no settings yet or no controller.
     */
    fun playOrToggle(trackState: TrackPlaybackState) {
        val mediaItem = mediaDomainMapper.toMediaItem(trackState)
        val mediaId = mediaItem.mediaId

        val settings = playbackSettingsSubject.value ?: return
        val newSettings = settings.copy(
            mediaId = mediaItem.mediaId,
            position = trackState.position,
        )

        val newModel = PlaybackModel(mediaItem, newSettings)

        val playerControls = playerControls
        val serviceConnection = playerControls.playerServiceConnection
        val controller = serviceConnection.controller ?: return
        val nowPlayingId = controller.currentMediaItem?.mediaId
        // The flow's value must be an app.playback.PlaybackState; the cast throws otherwise.
        val mediaState = serviceConnection.playbackStateFlow.flow.value as app.playback.PlaybackState
        val playbackState = mediaState.playbackState

        // Toggles only for the same media id in player state 2 or 3. Pause is sent while playing,
        // and play only in state 3; every other case loads the item anew.
        if ((playbackState == 2 || playbackState == 3) && mediaId == nowPlayingId) {
            if (mediaState.isPlaying) {
                controller.pause()
            } else if (mediaState.playbackState == 3) {
                controller.play()
            } else {
                Logging.logger.debug("Playable item clicked but neither play nor pause are enabled! $mediaId)")
            }
        } else {
            playerControls.playItem(newModel)
        }
    }

    /**
     * Logs an interlude skip and asks the service to play from playlistIndex, adjusted as below.
     * The shown state is not changed here. playlistIndex must not be negative, since drop throws
     * for a negative count.
     */
    fun selectPlaylistIndex(playlistIndex: Int) {
        val trackState = playbackStateSubject.value?.playbackState
        if (trackState != null) {
            val playlist = trackState.playlist
            val trackPlaybackState: TrackPlaybackState = withInterludeBackgroundAudio(trackState)

            playbackAnalyticsCoordinator.trackInterludeSkip(trackPlaybackState, SkipSource.InterludeScreen)

            // A timer or a track with no sleep timer uses the track's auto-play setting. An active
            // sleep timer always auto-plays.
            val shouldUseSettings = when {
                trackState.selfTimerDetails.isSelfTimer -> trackState.autoPlaySettings.isEnabled
                !trackState.isSleepActive() -> trackState.autoPlaySettings.isEnabled
                else -> true
            }

            var myPlaylistIndex = playlistIndex

            // Moves the index forward to the first entry at or after playlistIndex that is not
            // sleep talk. If none exists, the index stays playlistIndex.
            playlist
                .withIndex()
                .drop(playlistIndex)
                .firstOrNull { (_, track) ->
                    !track.audioType.isSleepTalk()
                }
                ?.let { (index) ->
                    myPlaylistIndex = index
                }

            // step back over the earlier segments of the same audio (same non-empty audio id), so
            // the selection starts at the audio's first segment
            var nextIndex = myPlaylistIndex
            // Example: playlist [talk, A(id x), A(id x), B] with index 2 stops at 1, because entry
            // 0 is sleep talk. An index past the end stops at once, since its audioId is null.
            while (true) {
                val previousIndex = nextIndex - 1

                val backTrack = playlist.getOrNull(previousIndex)
                val audioId = playlist.getOrNull(nextIndex)?.audioId

                if (backTrack == null || backTrack.audioType.isSleepTalk() || audioId.isNullOrEmpty() || backTrack.audioId != audioId) {
                    myPlaylistIndex = nextIndex
                    break
                }

                nextIndex -= 1
            }

            playerControls.playerServiceConnection.sendCommand(
                Bundle().apply {
                    putInt("PlaylistIndex", myPlaylistIndex)
                    putBoolean("AutoPlay", shouldUseSettings)
                }, "SetCurrentTrackPlaylistIndex")
        }
    }

    /**
     * Handles the player moving from trackState to trackState2. Nothing happens when the new track
     * is null or has the same group key, including two null keys.
     */
    fun onTrackChanged(trackState: TrackPlaybackState?, trackState2: TrackPlaybackState?) {
        val isSameTrack = trackState?.groupKey == trackState2?.groupKey

        if (trackState2 != null && !isSameTrack) {
            // The old track's listen is saved and an end-of-session timer finished before anything
            // about the new track is set.
            trackState?.let(::onTrackEnded)
            if (trackState != null && trackState.isSleepActive()) {
                compositeDisposable.add(
                    playerTrackLifecycleMiddleware.handleEvent(
                        TrackFinished(trackState, ::updateRepeatModeSettings),
                    ).subscribeWithError("PlayerModeManager, mediaItemObserver track finished"),
                )
            }

            val previousAutoPlaySettings = trackState?.autoPlaySettings

            // Example: a new track playing at 1.5 keeps 1.5; a paused one is set to 1.0, and the
            // player gets the same speed below.
            val newModelSpeed = if (trackState2.isPlaying) {
                trackState2.playbackSpeed
            } else {
                1f
            }

            // The session's auto-play carries over from the previous track.
            val isAutoPlayEnabledForCurrentSession =
                previousAutoPlaySettings?.isEnabled ?: trackState2.autoPlaySettings.isEnabled

            val newModelData = trackState2.copy(
                initialPlaybackSpeed = newModelSpeed,
                playbackSpeed = newModelSpeed,
                autoPlaySettings = trackState2.autoPlaySettings.copy(
                    isEnabled = isAutoPlayEnabledForCurrentSession,
                ),
            )

            playerControls.setSpeed(newModelSpeed)

            val oldTrack: TrackPlaybackState? = if (trackState != null) {
                withInterludeBackgroundAudio(trackState)
            } else {
                null
            }

            val newTrack: TrackPlaybackState = withInterludeBackgroundAudio(newModelData)

            playbackAnalyticsCoordinator.let {
                // The old track is reported before the new one, each with the live interlude audio
                // values.
                it.handlePlaybackState(oldTrack)
                it.emitPlaybackStateEvent(newTrack)
            }

            // Sleep talk keeps the new state as it is: no session reset and no playlist
            // preparation.
            if (trackState2.audioType.isSleepTalk()) {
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

            // Disposes a preparation still pending from an earlier track change.
            playlistStartDisposable?.let { it.dispose() }

            // The new track's playlist is prepared again and the shown state takes it over.
            val preparer = preparePlaybackMiddleware
            val mapped = preparer.prepare(trackState2, null)
            // The prepared playlist replaces updatedLauncher's on the main thread; if the player
            // was hidden meanwhile, updateState drops it.
            val prepared = mapped.observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { playback ->
                Completable.fromAction { updateState(data = updatedLauncher.copy(playlist = playback.playbackState.playlist)) }
            }

            playlistStartDisposable = prepared.subscribeWithError("PlayerModeManager, handlePlaylistStart")
        }
    }

    /**
     * Launches the controller's position and state collectors in the lifecycle owner's
     * lifecycleScope, so both end when that owner is destroyed. Later calls return early until
     * release or startAudioPlayback resets the flag.
     */
    fun startObserving() {
        val observersStarted = this.observersStarted
        if (observersStarted.get()) return

        with(playerControls) {
            val lifecycleOwner = lifecycleOwner

            // Leftover jobs are cancelled first, so at most one of each runs.
            positionJob?.cancel()
            stateJob?.cancel()

            positionJob = lifecycleOwner.lifecycleScope.launch {
                collectPlaybackState(this@with, { onPlaybackCompleted(it) }, 0)
            }

            stateJob = lifecycleOwner.lifecycleScope.launch {
                collectPlaybackState(this@with, { onPlaybackError(it) }, 1)
            }
        }
        // Set only after both jobs are launched.
        observersStarted.set(true)
    }

    /**
     * Resends the background audio settings held in the subject; nothing is sent before the first
     * settings arrive.
     */
    fun resetPlaybackVolume() {
        val settings = playbackSettingsSubject.value ?: return

        playerControls.playerServiceConnection.sendCommand(Bundle().apply { putParcelable("BackgroundAudio", settings.backgroundAudioSettings) }, "ResetPlaybackVolume")
    }

    /**
     * Updates the shown position, sends the seek and makes sure position updates run. It does
     * nothing when no track is shown.
     */
    fun seekTo(position: Long) {
        val trackState = playbackStateSubject.value?.playbackState
        if (trackState != null) {
            val wasSkippedForward = trackState.isFastForwarded
            // Fast-forward is sticky. Example: at 30000 ms a seek to 60000 sets it; a later seek
            // back to 10000 keeps it true.
            val shouldCountSkipForward =
                !wasSkippedForward && position > trackState.position

            if (position >= trackState.duration) {
                progressTimer?.let {
                    it.dispose()
                }
            }

            val newModel = trackState.copy(
                position = position,
                isFastForwarded = wasSkippedForward || shouldCountSkipForward,
            )

            // The shown state changes before the player is told to seek.
            updateState(data = newModel)

            playerControls.playerServiceConnection.controller?.seekTo(position)

            // Does nothing while a live progress timer exists; after the dispose above it
            // subscribes again.
            startProgressUpdates()
        }
    }

    /**
     * Stops the position and state jobs and prepares playbackData from recreateSource, then passes
     * the result to PreparedHandler on the main thread.
     */
    fun startAudioPlayback(
        playbackData: TrackPlaybackState,
        isTimerStart: Boolean,
        resetDetails: Boolean,
        isPreviousPlayedRestarted: Boolean,
        recreateSource: SeekAnchor?,
    ) {
        val trackState = playbackStateSubject.value?.playbackState

        val controls = playerControls
        controls.positionJob?.cancel()
        controls.positionJob = null
        controls.stateJob?.cancel()
        controls.stateJob = null
        // Reset so that a later startObserving launches the jobs again.
        observersStarted.set(false)

        currentTrackId = trackState?.groupKey

        val preparedPlayback = preparePlaybackMiddleware.prepare(playbackData, recreateSource)
            .observeOn(AndroidSchedulers.mainThread())
        val startHandler = PreparedHandler(this, resetDetails, isTimerStart, trackState, isPreviousPlayedRestarted)
        // The handler's result must be a Completable; a failed cast reaches the subscription's
        // error path.
        val completable = preparedPlayback.flatMapCompletable { startHandler(it) as Completable }
        compositeDisposable.add(completable.subscribeWithError("PlayerModeManager, startAudioPlayback"))
    }

    override fun startPlayer(state: TrackPlaybackState, context: Context) = startPlayer(state, context, null)

    /**
     * isRestarted makes startPlayer skip its already-playing check.
     */
    override fun restartPlayer(state: TrackPlaybackState, context: Context) =
        startPlayer(state.copy(isRestarted = true), context, null)

    /**
     * Starts state, unless the request repeats the shown session. A repeat with the same URI only
     * maximizes the player; otherwise startPlayer replaces the cast and settings subscriptions and
     * starts audio, either at once or after the device is next online.
     */
    fun startPlayer(state: TrackPlaybackState, context: Context, anchor: SeekAnchor?) {
        val playbackStateSubject = this.playbackStateSubject
        val trackState = playbackStateSubject.value?.playbackState

        val oldCourseUri: Uri? = trackState?.trackUri
        val oldCourseId = trackState?.courseDetails?.courseId
        val oldSectionId = trackState?.partialCourseDetail?.id

        val isSelfTimer = state.hasSelfTimer()
        // Any self timer stops casting before anything else happens.
        val shouldStopCasting = isSelfTimer || state.selfTimerDetails.isSelfTimer
        val newPlaylist = state.playlist

        val selfTimerDetails = state.selfTimerDetails

        val newCourseUri = state.trackUri
        val castSessionManager = this.castSessionManager

        if (shouldStopCasting) {
            castSessionManager.stopCasting()
        }

        val logger = Logging.logger
        logger.debug("Start player $state")

        val isDifferentUri = !oldCourseUri.toString().isBlank() && oldCourseUri != newCourseUri
        val sameSelfTimerDetails = trackState?.selfTimerDetails == selfTimerDetails
        val sameSection = oldSectionId == state.partialCourseDetail?.id
        val sameExtendedDetails = trackState?.extendedSessionDetails == state.extendedSessionDetails
        val sameReflectionDetails = trackState?.reflectionDetails == state.reflectionDetails

        val fromPlayerRestart = state.isRestarted

        // The previous track had repeat when it was a timer or had an active sleep timer.
        val hadRepeat = trackState != null && (trackState.selfTimerDetails.isSelfTimer || trackState.isSleepActive())
        val playbackSettingsSubject = this.playbackSettingsSubject
        // Because && binds tighter than ||, an active sleep timer alone keeps repeat on. A plain
        // timer keeps it only when its auto play is set.
        val keepsRepeat =
            state.autoPlaySettings.isEnabled && selfTimerDetails.isSelfTimer || state.isSleepActive()

        // Example: a sleep-timer track followed by a plain course without a timer gives
        // keepsRepeat false, so repeat is switched off.
        if (!keepsRepeat && hadRepeat) {
            playerControls.setRepeatMode(false)
        }

        // The request repeats the shown session when the URI matches (or the old URI's text is
        // blank) and the section, timer, extended and reflection details match, unless it is a
        // restart.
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
        // The session that gives way here, playing or paused, has its listen recorded (the start shows
        // the new state before the player's item changes, so no track change sees it).
        trackState?.let(::recordProgress)
        pause()

        castStateSubscriber?.let {
            it.dispose()
        }

        val castState = castSessionManager.castState
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
        // Only outputs that changed count (SelectedOutput.isChanged).
        val castChanges = castState.filter { it.isChanged }
        val castHandler = PlayerEventHandler(this, 1)
        val castSubscriber = castChanges.subscribe({ castHandler(it) }, { Logging.logger.errorThrowable(it) })
        this.castStateSubscriber = castSubscriber

        settingsSubscriber?.let {
            it.dispose()
        }

        val settingsHandler = PlayerEventHandler(this, 2)
        // switchMap cancels the work for the previous settings when new ones arrive. The current
        // settings, if any, are delivered at once because the subject is a BehaviorSubject.
        val settingsChanges = playbackSettingsSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { settingsHandler(it) as Flowable<*> }
        val newSettingsSubscriber = settingsChanges.subscribe({ }, { Logging.logger.errorThrowable(it) })
        settingsSubscriber = newSettingsSubscriber

        // Still the track shown before this start, since no state has been written yet.
        val currentTrackState = playbackStateSubject.value?.playbackState

        val courseDetails = state.courseDetails
        val networkManager = this.networkManager

        // A countdown-first playlist not recently played is shown maximized at position 0 with
        // isStartPlayingWhenReady off, when online or when its last entry is downloaded. last()
        // cannot throw here because firstOrNull matched.
        if (newPlaylist.firstOrNull()?.audioType == AudioType.Countdown && !state.isRecentlyPlayed &&
            ((networkManager as AndroidNetworkManager).isOnline() || newPlaylist.last().courseDetails.let { it.isDownloaded || it.isSmartDownloaded })
        ) {
            showMaximized(state = state.copy(position = 0L, isStartPlayingWhenReady = false))
        }

        // The same course with a changed playback mode (segment kind) restarts the audio directly
        // and skips the wait for the network.
        if (oldCourseId == courseDetails.courseId && state.composedType != currentTrackState?.composedType) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = false,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        // A timer starts at once, marked as a timer start.
        if (selfTimerDetails.isSelfTimer) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = true,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        // The same course without auto-play (non-continuous) and a different track also starts at
        // once.
        if (oldCourseId == courseDetails.courseId && !state.autoPlaySettings.isEnabled && oldCourseUri != newCourseUri) {
            startAudioPlayback(
                playbackData = state,
                isTimerStart = false,
                resetDetails = false,
                isPreviousPlayedRestarted = false,
                recreateSource = anchor,
            )
            return
        }

        // Any earlier pending wait is dropped, so only this request starts.
        playbackDisposable?.let { it.dispose() }

        val connectivity = (networkManager as AndroidNetworkManager).connectivity
        // The start runs on the first true value from connectivity; if the stream ends without
        // one, firstOrError signals an error to handler 6.
        val firstOnline = connectivity.filter { it }.firstOrError()

        val onError = PlayerEventHandler(this, 6)
        playbackDisposable = firstOnline.subscribe(
            {
                startAudioPlayback(
                    playbackData = state,
                    isTimerStart = false,
                    resetDetails = false,
                    isPreviousPlayedRestarted = false,
                    recreateSource = anchor,
                )
            },
            { onError(it) },
        )
    }

    /**
     * Sets auto-play on the shown track and every playlist entry, tells the service and adjusts
     * repeat mode. It does nothing without a shown track or settings.
     */
    fun updateAutoPlay(playAutomatically: Boolean) {
        val trackState = playbackStateSubject.value?.playbackState

        if (trackState != null) {
            val playbackSettingsSubject = this.playbackSettingsSubject
            playbackSettingsSubject.value?.let { settings ->
                // The track and each playlist entry take the new auto-play setting.
                val applyPlaybackSettings = { track: TrackPlaybackState ->
                    track.copy(autoPlaySettings = track.autoPlaySettings.copy(isEnabled = playAutomatically))
                }

                val newList = trackState.playlist.map { applyPlaybackSettings(it) }
                val finalTrackState = applyPlaybackSettings(trackState).copy(
                    playlist = newList,
                )
                updateState(data = finalTrackState)

                val controls = playerControls
                controls.playerServiceConnection.sendCommand(Bundle().apply {
                    putBoolean("AutoPlay", playAutomatically)
                }, "UpdateAutoPlay")

                // Turning auto-play off always turns repeat off.
                if (!playAutomatically) {
                    controls.setRepeatMode(false)
                    return
                }
                // Turning it on changes repeat only for a timer. Example: offline with no next
                // track makes isAutoPlayUnavailable true, so repeat is set off.
                if (trackState.selfTimerDetails.isSelfTimer) {
                    controls.setRepeatMode(!isAutoPlayUnavailable(trackState))
                }
            }
        }
    }

    /**
     * For an interlude or room tone track the settings are kept for later;
     * otherwise the playlist is reloaded with [norvoNex] injected.
     */
    fun prepareInterlude(norvoNex: NorvoNexModel): Completable {
        val complete = Completable.complete()
        // With no shown track it completes without doing anything.
        val trackPlaybackState = playbackStateSubject.value?.playbackState ?: return complete

        if (listOf(AudioType.Interlude, AudioType.RoomTone).contains(trackPlaybackState.audioType)) {
            norvoNexSubject = norvoNex
            return complete
        }

        // The preparer reads the current interlude (NorvoNex) settings itself while it prepares.
        val preparer = preparePlaybackMiddleware
        // Nothing runs until the caller subscribes to the returned Completable, which completes
        // once preparation succeeds and handler 0 has run on the main thread.
        val preparePlayback = preparer.prepare(trackPlaybackState, null)
        val observed = preparePlayback.observeOn(AndroidSchedulers.mainThread())
        val onPrepared = PlayerEventHandler(this, 0)
        val withResult = observed.doOnSuccess { onPrepared(it) }

        return Completable.fromSingle(withResult)
    }

    /**
     * Subscribes to position updates only when no live progress timer exists, so repeated calls
     * keep a single subscription.
     */
    fun startProgressUpdates() {
        val progressTimer = this.progressTimer
        if (progressTimer != null && !progressTimer.isDisposed) return

        val positionUpdates = playerControls.observePosition()
        val onPosition = PlayerEventHandler(this, 4)
        val observer = positionUpdates.subscribe({ onPosition(it) }, { Logging.logger.errorThrowable(it) })
        this.progressTimer = observer
    }

    /**
     * Sets the player's repeat mode and copies the same value into isLooping on the shown track
     * and every playlist entry.
     */
    fun updateRepeatModeSettings(autoPlay: Boolean) {
        playerControls.setRepeatMode(autoPlay)

        val trackState = playbackStateSubject.value?.playbackState

        if (trackState != null) {
            val autoPlaySettings = trackState.autoPlaySettings.copy(
                isLooping = autoPlay,
            )
            val newModel = trackState.copy(
                playlist = trackState.playlist.map {
                    it.copy(
                        autoPlaySettings = it.autoPlaySettings.copy(
                            isLooping = autoPlay,
                        ),
                    )
                },
                autoPlaySettings = autoPlaySettings,
            )

            updateState(data = newModel)
        }
    }

    /**
     * Replaces the track while keeping the mode's kind. Example: Minimized(a) with data b becomes
     * Minimized(b), while Hidden or Interrupted stay as they are.
     */
    fun updateState(data: TrackPlaybackState) {
        val playbackStateSubject = this.playbackStateSubject
        when (playbackStateSubject.value) {
            is Maximized -> {
                playbackStateSubject.onNext(Maximized(data))
            }
            is Minimized -> {
                playbackStateSubject.onNext(Minimized(data))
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
            if (trackState == null) return SessionDetails()
            // Example: started at 10:00:00 with 120 accumulated seconds, a pause at 10:05:00 gives
            // 420 accumulated, duration 0 and date 10:05:00.
            var updatedDate = Clock.System.now()

            val sessionDetails = trackState.sessionDetails
            var sessionDuration = sessionDetails.sessionDurationAcum
            val lastDate = sessionDetails.startedPlayingPlaybackDate
            var duration = 0

            when {
                isStartPlaying -> {
                    duration = sessionDetails.sessionDuration
                    updatedDate = lastDate
                }

                isPause -> {
                    // Elapsed time counts in whole seconds, with fractions dropped.
                    sessionDuration += (updatedDate - lastDate).inWholeSeconds.toInt()
                }

                isResume -> {
                    duration = sessionDetails.sessionDuration
                }

                else -> {
                    // With no flag set, the duration is the seconds since the start date, and the
                    // start date stays.
                    duration = (updatedDate - lastDate).inWholeSeconds.toInt()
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
            // The extended total counts only when it is larger than the player's duration; a
            // negative position becomes 0.
            return trackPlaybackState.copy(
                duration = trackPlaybackState.extendedSessionDetails.totalDurationInMillis.takeIf { it > duration } ?: duration,
                position = if (position < 0L) {
                    0L
                } else {
                    position
                },
            )
        }

        @JvmStatic
        fun withPlaylistTrack(trackPlaybackState: TrackPlaybackState, groupKey: String?): TrackPlaybackState {
            var track = trackPlaybackState
            if (trackPlaybackState.groupKey != groupKey) {
                val match = trackPlaybackState.playlist.firstOrNull { it.groupKey == groupKey }
                if (match != null) {
                    track = match
                }
            }
            return track.copy(playlist = trackPlaybackState.playlist)
        }
    }
}
