/*
 * Drives background audio volume across track starts and the sleep timer by moving between
 * immutable state objects. A track start loads target settings, then either applies disabled
 * audio, ramps volume up with a 200 ms ticker, or settles in Playing. checkAndStartFadeOut
 * measures how long remains until the background audio changes and starts a ticking fade-out
 * inside the last 15 seconds. Every transition goes through changeState, which carries the current
 * sleep-timer flags forward. The volume transitioner is shared mutable state whose snapshot and
 * fade-in and fade-out handles every fade path reads and replaces.
 */
package app.fade

import app.audio.isSkippedAfterCountdown
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.course.details.PlayerModeManager
import app.log.Logger2
import state.ContextHelper
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToLong
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimerFadeOutManager
import sleeptimer.SleepTimerManager

/**
 * Owns the current state and the last applied settings; the shared volumeTransitioner is changed
 * only by these methods and the ticker callbacks they create.
 */
class SleepTimerFadeController(
    val sleepTimerManager: SleepTimerManager,
    val sleepTimerFadeOutManager: SleepTimerFadeOutManager,
    val playerModeManager: PlayerModeManager,
    val volumeTransitioner: BackgroundAudioVolumeTransitioner,
) : Player {

    /**
     * Starts as Idle and returns to Idle on reset; assign it only through changeState so the
     * sleep-timer flags carry over.
     */
    var state: ContextHelper = Idle()
    /**
     * Settings last passed to applyPlaybackSettings; null at first and after reset, which makes
     * the next track start fade in from silence.
     */
    var lastSettings: BackgroundAudioSettings? = null

    fun onPlaybackStateChanged(context: BackgroundAudioTrackContext) {
        // Refreshes the transitioner's speed, group, session and playing flag from the new track,
        // using the current settings volume or, when there are none, the transitioner's existing
        // start volume.
        updateVolumeFromSettings(context.currentTrack, state.settings)
        // Only the context is swapped; phase, settings and volumes stay. Idle has no context to
        // update, and an unknown subtype throws, so a new state class must be added here and in
        // withSleepTimerState.
        val updatedState = when (val currentState = state) {
            is Loading -> currentState.copy(context = context)
            is FadingIn -> currentState.copy(context = context)
            is Playing -> currentState.copy(context = context)
            is SettingsReloadedExternally -> currentState.copy(context = context)
            is FadingOut -> currentState.copy(context = context)
            is FadedOutSleepTimerState -> currentState.copy(context = context)
            is DisabledSleepTimerState -> currentState.copy(context = context)
            is Idle -> currentState
            else -> throw NoWhenBranchMatchedException()
        }
        changeState(updatedState)
    }

    fun onPlaybackTrackStarted(context: BackgroundAudioTrackContext) {
        val incomingTrack = context.otherTrack
        // Loading is entered first, so an early return below leaves the controller in Loading; the
        // flags given here are replaced inside changeState.
        changeState(Loading(context, FadeFlags(false, false)))
        // During a countdown the current track's details decide the background audio; otherwise
        // the other track's details do.
        val targetDetails = if (context.currentTrack.audioType == AudioType.Countdown) {
            context.currentTrack.backgroundAudioDetails
        } else {
            incomingTrack.backgroundAudioDetails
        }
        val targetIsEnabled = targetDetails.isEnabled
        val targetVolume = targetDetails.volume
        // volume and fadeVolume both start at the target; fadeVolume is replaced below by the
        // level the fade actually starts from.
        val targetSettings = BackgroundAudioSettings(
            targetIsEnabled,
            targetVolume,
            targetVolume,
            emptyList(),
            0,
            0L,
            targetDetails.name,
        )

        // Stops unless the state is still Loading and its context's other track has the same group
        // key as the incoming track.
        val currentLoadingState = state as? Loading ?: return
        val settledContext = currentLoadingState.context?.takeIf { it.otherTrack.groupKey == incomingTrack.groupKey } ?: return
        updateVolumeFromSettings(settledContext.currentTrack, targetSettings)

        // Disabled audio is applied at zero volume and no fade starts.
        if (!targetIsEnabled) {
            val disabledSettings = targetSettings.copy(fadeVolume = 0f)
            applyPlaybackSettings(settledContext, disabledSettings)
            changeState(DisabledSleepTimerState(context = settledContext, settings = disabledSettings))
            return
        }

        // Read before applyPlaybackSettings overwrites lastSettings, so the comparison is against
        // the settings of the previous track start.
        val previousSettings = lastSettings
        val isChangingFade = previousSettings == null || !isCurrentSettings(targetSettings) || previousSettings.volume != targetVolume
        val isNoTimerAndSettingsSame = isCurrentSettings(targetSettings)
        // Same name and enabled flag but a different volume, timer running: keep the current
        // volume, clamped to 0..1. Same name, flag and volume: keep the current volume, clamped to
        // 0..target. Anything else, including no previous settings: start from 0. Example:
        // previous volume 0.5, target 0.8, current 0.5 gives start 0.5 and a ramp to 0.8.
        val startVolume = when {
            isChangingFade && isNoTimerAndSettingsSame && !isSleepTimerEnded() ->
                (state.volume ?: volumeTransitioner.state.currentVolume).coerceIn(0f, 1f)
            !isChangingFade -> (state.volume ?: volumeTransitioner.state.currentVolume).coerceIn(0f, targetVolume)
            else -> 0f
        }
        val resolvedSettings = targetSettings.copy(fadeVolume = startVolume)
        applyPlaybackSettings(settledContext, resolvedSettings)

        // With the ended flag set the transition is cancelled and Playing is entered;
        // checkAndStartFadeOut then returns at once because the flag is carried over.
        if (isSleepTimerEnded()) {
            cancelVolumeTransition()
            startSleepTimerFade(
                context = settledContext,
                settings = resolvedSettings,
                currentVolume = startVolume,
            )
            return
        }

        // Already at the target, so no ramp is needed; Playing is entered and the fade-out check
        // runs immediately.
        if (startVolume == targetVolume) {
            startSleepTimerFade(
                context = settledContext,
                settings = resolvedSettings,
                currentVolume = startVolume,
            )
            return
        }

        // FadingIn records both ends of the ramp that runFadeIn then drives on the transitioner.
        changeState(
            FadingIn(
                context = settledContext,
                settings = resolvedSettings,
                currentVolume = startVolume,
                targetVolume = targetVolume,
            )
        )
        runFadeIn(
            context = settledContext,
            startVolume = startVolume,
            targetVolume = targetVolume,
        )
    }

    /**
     * Stores the settings as lastSettings, pushes fadeVolume to both the transitioner and the
     * player mode manager, then reloads playback for the other track's background audio setting
     * type.
     */
    fun applyPlaybackSettings(context: BackgroundAudioTrackContext, settings: BackgroundAudioSettings) {
        lastSettings = settings
        setVolume(settings.fadeVolume)
        playerModeManager.loadPlaybackForBackgroundAudioSettingsOnly(context.otherTrack.backgroundAudioSettingType)
    }

    fun cancelVolumeTransition() {
        volumeTransitioner.fadeOutDisposable?.let { lw.c_2.a(it) }
        volumeTransitioner.cancelFadeOut()
    }

    fun setVolume(volume: Float) {
        volumeTransitioner.setVolume(volume)
        playerModeManager.setBackgroundVolume(volume)
    }

    fun runFadeIn(context: BackgroundAudioTrackContext, startVolume: Float, targetVolume: Float) {
        // The target is stored as the transitioner's start volume, together with the track's
        // speed, group and session, before any early return.
        updateVolumeFromState(context.currentTrack, targetVolume)

        // No ramp for a zero or negative target or when already there; only the fade-out is
        // cancelled.
        if (targetVolume <= 0f || startVolume == targetVolume) {
            volumeTransitioner.cancelFadeOut()
            return
        }

        val existingFadeInDisposable = volumeTransitioner.fadeInDisposable
        // A fade-in handle that exists, returns false from b() and aims at the same target is left
        // alone, so repeated calls do not restart the ramp.
        if (existingFadeInDisposable != null && !existingFadeInDisposable.b() && volumeTransitioner.state.targetVolume == targetVolume) {
            return
        }

        volumeTransitioner.cancelFadeOut()
        // Seeds the transitioner with both ends of the ramp; ticks afterwards write only
        // currentVolume.
        volumeTransitioner.state = volumeTransitioner.state.copy(currentVolume = startVolume, targetVolume = targetVolume)
        val volumeRange = targetVolume - startVolume
        val largerVolume = maxOf(startVolume, targetVolume)
        // Step count scales with the share of the larger volume being covered, 60 for a full ramp.
        // Example: 0.2 to 0.8 gives 0.6 / 0.8 * 12 / 0.2 = 45 steps, about 9 s at 200 ms each; 0
        // to any target gives 60 steps, 12 s. The floor of 1 keeps the division below valid for
        // tiny ranges.
        val totalSteps = max(1f, abs(volumeRange) / largerVolume * 12f / 0.2f)
        val stepSizeInMs = 200f.roundToLong()
        var currentStep = 0f

        Logger2.logger.debug(
            "Starting FadeIn with stepSizeInMs: $stepSizeInMs" +
                ", startVolume: $startVolume" +
                ", expectedVolume: $targetVolume" +
                ", volumeRange: $volumeRange"
        )

        val transitioner = volumeTransitioner
        val ticks = io.reactivex.rxjava3.core.Observable.interval(stepSizeInMs, stepSizeInMs, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.computation()).d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val fadeInObserver = ow.e_2(
            { _ ->
                currentStep += 1f
                // Linear ramp, start + range * min(step, total) / total, so the last step lands
                // exactly on the target. Example: 45 steps from 0.2 to 0.8 gives 0.4 after step
                // 15.
                transitioner.state = transitioner.state.copy(currentVolume = startVolume + (volumeRange * (currentStep.coerceAtMost(totalSteps) / totalSteps)))
                // From the final step on, the stored fade-in handle is passed to lw.c_2.a; later
                // ticks would hold the target because the step is capped.
                if (currentStep >= totalSteps) {
                    transitioner.fadeInDisposable?.let { lw.c_2.a(it) }
                }
            },
            {
                transitioner.cancelFadeOut()
            },
        )
        // Only NullPointerException may escape a subscription, so other failures are reported and wrapped
        try {
            ticks.e(tw.m(fadeInObserver, { transitioner.fadeInDisposable = null }, 0))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            xr.a2_2.W(e)
            l20.g_2.Y(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // Stored only after ticks.e returns, so a thrown failure leaves fadeInDisposable
        // unchanged.
        volumeTransitioner.fadeInDisposable = fadeInObserver
    }

    fun checkAndStartFadeOut() {
        // Once the flags say stopped or ended, no fade-out starts and a running one is not
        // adjusted.
        if (state.sleepTimerState.isStopped || state.sleepTimerState.isEnded) return

        when (val currentState = state) {
            is Playing -> {
                // Playing moves to FadingOut only when the boundary is Required and at most 15 000
                // ms away.
                val fadeOut = fadeOutBoundary(currentState) ?: return
                if (!fadeOut.isWithinFadeOutWindow()) return

                val remainingMillis = fadeOut.remainingMs
                // A tracked volume of zero or less falls back to the settings volume, so the fade
                // starts from an audible level.
                val currentVolume = currentState.currentVolume.takeIf { it > 0f } ?: currentState.settings.volume
                // Track position and volume are captured when the fade begins; the volume is
                // passed twice.
                changeState(
                    FadingOut(
                        currentState.context,
                        currentState.settings,
                        currentState.context.currentTrack.position,
                        currentVolume,
                        currentVolume,
                        FadeFlags(false, false),
                    )
                )
                val currentFadeOutDisposable = volumeTransitioner.fadeOutDisposable
                // A fade-out handle that returns false from b() is left running; the state has
                // still moved to FadingOut.
                if (currentFadeOutDisposable != null && !currentFadeOutDisposable.b()) {
                    return
                }

                val existingFadeOutDisposable = volumeTransitioner.fadeOutDisposable
                // Reached only with no handle or one whose b() is true; a new ticker starts unless
                // b() is true and the volume is already zero.
                if (existingFadeOutDisposable?.b() != true || !(currentVolume <= 0.0)) {
                    val stepSizeInMs = 200f.roundToLong()
                    Logger2.logger.debug("Starting FadeOut with stepSizeInMs: $stepSizeInMs, currentVolume: $currentVolume, remainingMillis: $remainingMillis, playback context: ${volumeTransitioner.state.playbackContext}")
                    // remainingMillis, clamped at 0, seeds the transitioner; each 200 ms tick
                    // calls performFadeOut with the step size.
                    volumeTransitioner.state = volumeTransitioner.state.copy(
                        currentVolume = currentVolume,
                        remainingMillis = if (remainingMillis < 0) 0L else remainingMillis,
                    )
                    val transitioner = volumeTransitioner
                    val ticks = io.reactivex.rxjava3.core.Observable.interval(
                        stepSizeInMs,
                        stepSizeInMs,
                        TimeUnit.MILLISECONDS,
                        io.reactivex.rxjava3.schedulers.Schedulers.computation()
                    ).d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    val fadeOutObserver = ow.e_2(
                        { _ ->
                            transitioner.performFadeOut(stepSizeInMs)
                        },
                        {
                            transitioner.fadeOutDisposable = null
                        },
                    )
                    // Only NullPointerException may escape a subscription, so other failures are reported and wrapped
                    try {
                        ticks.e(tw.m(fadeOutObserver, { transitioner.fadeOutDisposable = null }, 0))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        xr.a2_2.W(e)
                        l20.g_2.Y(e)
                        val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    // Stored only after ticks.e returns, so a thrown failure leaves
                    // fadeOutDisposable unchanged.
                    volumeTransitioner.fadeOutDisposable = fadeOutObserver
                }
            }
            is FadingOut -> {
                val fadeOut = fadeOutBoundary(currentState) ?: return
                // When the boundary leaves the window, for example after a seek back or when the
                // next change becomes NotRequired, fadeOut brings volume back up to the settings
                // volume from the current level.
                if (!fadeOut.isWithinFadeOutWindow()) {
                    fadeOut(
                        context = currentState.context,
                        settings = currentState.settings,
                        currentVolume = currentState.currentVolume,
                    )
                    return
                }
                val remainingMillis = fadeOut.remainingMs
                val existingFadeOutDisposable = volumeTransitioner.fadeOutDisposable
                // While a fade-out ticker runs, only its remaining time is refreshed, clamped at
                // 0, so it follows the moved boundary.
                if (existingFadeOutDisposable != null && !existingFadeOutDisposable.b()) {
                    volumeTransitioner.state = volumeTransitioner.state.copy(
                        remainingMillis = if (remainingMillis < 0) 0L else remainingMillis,
                    )
                }
            }
            is FadedOutSleepTimerState -> {
                val fadeOut = fadeOutBoundary(currentState) ?: return
                // Outside the window a faded-out state ramps from silence back to the settings
                // volume.
                if (!fadeOut.isWithinFadeOutWindow()) {
                    fadeOut(
                        context = currentState.context,
                        settings = currentState.settings,
                        currentVolume = 0f,
                    )
                }
            }
            is Loading,
            is FadingIn,
            is SettingsReloadedExternally,
            is DisabledSleepTimerState,
            is Idle -> Unit
        }
    }

    /**
     * Clearing lastSettings makes the next track start begin from volume 0. Zero is set on the
     * transitioner only, not on the player mode manager, and Idle still inherits the current
     * sleep-timer flags.
     */
    fun reset() {
        lastSettings = null
        volumeTransitioner.fadeOutDisposable?.let { lw.c_2.a(it) }
        volumeTransitioner.cancelFadeOut()
        volumeTransitioner.setVolume(0f)
        changeState(Idle())
    }

    fun isSleepTimerEnded(): Boolean = state.sleepTimerState.isEnded

    /**
     * Entering Playing always triggers the fade-out check, so a track that starts inside the 15 s
     * window begins fading at once.
     */
    fun startSleepTimerFade(context: BackgroundAudioTrackContext, settings: BackgroundAudioSettings, currentVolume: Float) {
        changeState(
            Playing(
                context = context,
                settings = settings,
                currentVolume = currentVolume,
                sleepTimerState = FadeFlags(false, false),
            )
        )
        checkAndStartFadeOut()
    }

    /**
     * Ends a fade-out rather than starting one: disposes the fade-out handle, clamps the volume
     * into 0..settings volume, then ramps up if below it or enters Playing if already there.
     * Example: current 0.1, settings 0.6 gives a 0.1 to 0.6 ramp of 0.5 / 0.6 * 60 = 50 steps.
     */
    fun fadeOut(context: BackgroundAudioTrackContext, settings: BackgroundAudioSettings, currentVolume: Float) {
        volumeTransitioner.fadeOutDisposable?.let { lw.c_2.a(it) }
        val targetVolume = settings.volume
        val startVolume = currentVolume.coerceIn(0f, targetVolume)
        if (startVolume < targetVolume) {
            val fadeInSettings = settings.copy(fadeVolume = startVolume)
            changeState(
                FadingIn(
                    context = context,
                    settings = fadeInSettings,
                    currentVolume = startVolume,
                    targetVolume = targetVolume,
                )
            )
            runFadeIn(
                context = context,
                startVolume = startVolume,
                targetVolume = targetVolume,
            )
            return
        }

        startSleepTimerFade(context = context, settings = settings, currentVolume = startVolume)
    }

    fun changeState(newState: ContextHelper) {
        // Whatever flags the new state was built with are replaced by the current ones, so an
        // ended or stopped timer survives every transition, including reset.
        val stateWithSleepTimer = withSleepTimerState(newState, state.sleepTimerState)
        Logger2.logger.debug("${state.javaClass.simpleName} -> ${describeState(stateWithSleepTimer)}")
        state = stateWithSleepTimer
    }

    /**
     * A countdown counts as playing for the transitioner.
     */
    fun updateVolumeFromState(trackState: TrackPlaybackState, fadeVolume: Float) {
        val playbackSpeed = trackState.playbackSpeed
        volumeTransitioner.state = volumeTransitioner.state.copy(
            startVolume = fadeVolume,
            playbackSpeed = playbackSpeed,
            playbackContext = trackState.groupKey,
            playerSessionId = trackState.playerSessionId,
            isPlaying = trackState.isPlaying || trackState.isCountdown,
        )
    }

    fun updateVolumeFromSettings(trackState: TrackPlaybackState, settings: BackgroundAudioSettings?) {
        // Null settings keep the transitioner's existing start volume.
        val fadeVolume = settings?.volume ?: volumeTransitioner.state.startVolume
        updateVolumeFromState(trackState, fadeVolume)
    }

    /**
     * Compares name and enabled flag only; volume differences are judged by the caller. False
     * before any settings were applied.
     */
    fun isCurrentSettings(settings: BackgroundAudioSettings): Boolean {
        return lastSettings?.let {
            it.name == settings.name && it.isEnabled == settings.isEnabled
        } ?: false
    }

    companion object {
        /**
         * A Required boundary at most this many milliseconds away starts the fade-out.
         */
        private const val FADE_OUT_START_MS = 15_000

        /**
         * Copies any known state with the given flags; an unknown subtype throws.
         */
        fun withSleepTimerState(state: ContextHelper, sleepTimerState: FadeFlags): ContextHelper = when (state) {
            is Idle -> state.copy(sleepTimerState = sleepTimerState)
            is Loading -> state.copy(sleepTimerState = sleepTimerState)
            is FadingIn -> state.copy(sleepTimerState = sleepTimerState)
            is Playing -> state.copy(sleepTimerState = sleepTimerState)
            is SettingsReloadedExternally -> state.copy(sleepTimerState = sleepTimerState)
            is FadingOut -> state.copy(sleepTimerState = sleepTimerState)
            is FadedOutSleepTimerState -> state.copy(sleepTimerState = sleepTimerState)
            is DisabledSleepTimerState -> state.copy(sleepTimerState = sleepTimerState)
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Computes how many speed-adjusted milliseconds remain until the background audio changes
         * and whether that change needs a fade. Null with no context, with disabled settings, or
         * when the current track is playable or a countdown.
         */
        fun fadeOutBoundary(state: ContextHelper): FadeOutBoundary? {
            val context = state.context ?: return null
            val track = context.currentTrack
            val settings = state.settings
            val isTrackSetupEnabled = settings?.isEnabled == true
            if (!isTrackSetupEnabled || track.audioType.isPlayable || track.audioType == AudioType.Countdown) {
                return null
            }

            val incomingTrack = context.otherTrack
            val autoPlaySettings = track.autoPlaySettings
            val playingPlaylist = track.playlist
            val currentPosition = track.position
            val currentDuration = track.duration
            // Time left in the current track, floored at 0, then divided by the other track's
            // speed, floored at 0.25. Example: duration 60 000, position 45 000, speed 1.5 gives
            // 10 000 ms.
            var totalFadeOutTime = currentDuration - currentPosition
            if (totalFadeOutTime < 0L) totalFadeOutTime = 0L
            val incomingSpeed = incomingTrack.playbackSpeed.coerceAtLeast(0.25f)
            val effectiveTime = (totalFadeOutTime / incomingSpeed).toLong()
            var fadeOut = FadeOutBoundary(effectiveTime, FadeOutRequirement.Required)
            // Without autoplay, or with no known playlist index, the change happens at this
            // track's end and a fade is Required.
            if (!autoPlaySettings.isEnabled) {
                return fadeOut.also {
                    Logger2.logger.debug("Evaluated fade out boundary for ${describeState(state)} boundary -> $fadeOut, position: $currentPosition, remaining duration ${currentDuration - currentPosition}")
                }
            }

            val currentPlaylistIndex = track.indexOfCurrentTrack()
            if (currentPlaylistIndex == null) {
                return fadeOut.also {
                    Logger2.logger.debug("Evaluated fade out boundary for ${describeState(state)} boundary -> $fadeOut, position: $currentPosition, remaining duration ${currentDuration - currentPosition}")
                }
            }

            val trackAfterCurrentIndex = currentPlaylistIndex + 1
            // With no next track and looping or countdown enabled, the walk covers up to two laps
            // so it wraps to the start. Example: size 4, current index 3 gives offsets 4..7,
            // indices 0..3.
            val totalSteps = if (track.nextTrack == null && (autoPlaySettings.isLooping || track.countdownDetails.isEnabled)) {
                playingPlaylist.size * 2
            } else {
                playingPlaylist.size
            }
            var playableStep: TrackPlaybackState? = null
            for (stepOffset in trackAfterCurrentIndex until totalSteps) {
                val playlistIndex = stepOffset % playingPlaylist.size
                val nextPlaylistItem = playingPlaylist[playlistIndex]
                val currentTrackId = nextPlaylistItem.audioId ?: ""
                val stepType = nextPlaylistItem.audioType
                // Later repeats of the current audio are skipped unless they are countdowns.
                if (currentTrackId.isNotEmpty() && nextPlaylistItem.audioId == track.audioId && stepType != AudioType.Countdown) {
                    continue
                }
                // Playable items push the change further out by their duration, and the walk
                // continues.
                if (stepType.isPlayable) {
                    totalFadeOutTime += nextPlaylistItem.duration
                    playableStep = nextPlaylistItem
                    continue
                }
                if (stepType == AudioType.Countdown) {
                    // A countdown resolves to the first later playlist item not skipped after a
                    // countdown, else its next track, else the countdown itself.
                    playableStep = playingPlaylist.drop(playlistIndex + 1).firstOrNull { !it.audioType.isSkippedAfterCountdown() }
                        ?: nextPlaylistItem.nextTrack
                        ?: nextPlaylistItem
                    break
                }
                // Any other type ends the walk at that item.
                playableStep = nextPlaylistItem
                break
            }
            if (playableStep == null) {
                return fadeOut.also {
                    Logger2.logger.debug("Evaluated fade out boundary for ${describeState(state)} boundary -> $fadeOut, position: $currentPosition, remaining duration ${currentDuration - currentPosition}")
                }
            }

            // Recomputed from the total that now includes playable items added during the walk,
            // divided by the same floored speed.
            val fadeOutTimeWithStartPos = playableStep.let {
                (totalFadeOutTime / incomingSpeed.coerceAtLeast(0.25f)).toLong()
            }
            val currentIncomingSettings = incomingTrack.backgroundAudioDetails
            val stepIncomingSettings = playableStep.backgroundAudioDetails
            // Blank step name: NotRequired. Enabled flag or name differing from the other track's:
            // Required. Otherwise NotRequired, so no fade when the same background audio carries
            // on.
            val fadeOutRequirement = when {
                stepIncomingSettings.name.isBlank() -> FadeOutRequirement.NotRequired
                currentIncomingSettings.isEnabled != stepIncomingSettings.isEnabled ||
                    currentIncomingSettings.name != stepIncomingSettings.name -> FadeOutRequirement.Required
                else -> FadeOutRequirement.NotRequired
            }
            return FadeOutBoundary(fadeOutTimeWithStartPos, fadeOutRequirement).also {
                Logger2.logger.debug("Evaluated fade out boundary for ${describeState(state)} boundary -> $it, position: $currentPosition, remaining duration ${currentDuration - currentPosition}")
            }
        }

        fun describeState(state: ContextHelper): String =
            "${state::class.java.simpleName} ${state.context?.currentTrack?.trackName} ${state.settings?.name} ${state.volume}, position=${state.context?.currentTrack?.position}, duration=${state.context?.currentTrack?.duration}"

        /**
         * Example: Required at 12 000 ms is inside the window; Required at 15 001 ms, or
         * NotRequired at any time, is not.
         */
        fun FadeOutBoundary.isWithinFadeOutWindow(): Boolean = requirement == FadeOutRequirement.Required && remainingMs <= FADE_OUT_START_MS
    }
}
