/*
 * Turns UI events into side effects for one of four screens, chosen by the constructor integer: 0
 * is the timer player, 1 is mini controls, 2 is playback status and any other value is the sleep
 * timer. Each branch casts the state and event to that screen's types, so pairing a handler with
 * another screen's events throws ClassCastException. The effects are navigation, navController
 * actions through perform, and calls on playerModeManager. Each branch returns none<Any>() or an
 * empty Flowable, and the asynchronous branches navigate only once the session or playback value
 * arrives.
 */
package brilanex

import effects.EffectEvent
import effects.EffectHandler
import effects.EffectState
import io.reactivex.rxjava3.core.Flowable
import minicontrols.BlockedDestination
import minicontrols.MiniControlsEvent
import minicontrols.MiniControlsLoaded
import minicontrols.MiniControlsState
import minicontrols.ResumeDestination
import playbackstatus.PlaybackStatusEvent
import playbackstatus.PlaybackStatusState
import app.course.details.PlayerModeManager
import playerstatus.PlayerStatus
import sleeptimer.Countdown
import sleeptimer.NoCountdown
import sleeptimer.SleepTimerClose
import sleeptimer.SleepTimerEvent
import sleeptimer.SleepTimerOpen
import sleeptimer.SleepTimerSettings
import sleeptimer.SleepTimerState
import app.quatatix.ViewLoaded

/**
 * Side effects of the timer player and related player screens; [variant] selects the screen that is handled.
 */
class BrilaNexEffectHandler(
    private val playerModeManager: PlayerModeManager,
    private val variant: Int,
) : EffectHandler<EffectState, EffectEvent>() {
    override fun process(
        state: EffectState,
        event: EffectEvent,
    ): Flowable<*> =
        when (variant) {
            // The cast only checks that the state has the timer-player type; the state is not read
            // afterwards.
            0 -> {
                state as PackDataStore
                when (event as BrilaNexEvent) {
                    is SettingsClicked ->
                        playerModeManager.currentSession()
                            .flatMapPublisher { session ->
                                navigate(session)
                                // Navigation runs inside the session callback, so it happens only
                                // after the returned Flowable is subscribed and currentSession
                                // succeeds; the session object itself is the navigation target.
                                none<Any>()
                            }

                    is StopClicked -> {
                        // Playback is stopped before leaving the screen, so the player does not
                        // keep running behind the next destination.
                        playerModeManager.stop()
                        navigate(ActionIds)
                        none<Any>()
                    }

                    is BackClicked -> {
                        // Pops the back stack instead of navigating to a fixed destination.
                        perform { navController -> navController.navigateUp() }
                        none<Any>()
                    }

                    is FinishReached -> {
                        navigate(CompletionScreenItem)
                        none<Any>()
                    }
                }
            }

            1 -> {
                val controlsState = state as MiniControlsState
                event as MiniControlsEvent
                // Only a loaded state can trigger an effect; any other state falls through to no
                // effect.
                val loaded = controlsState as? MiniControlsLoaded
                if (loaded != null) {
                    val playback = loaded.playback
                    // A blocked playback wins over its status, so a blocked track goes to the
                    // blocked destination even while it is playing.
                    if (playback.isBlocked) {
                        navigate(BlockedDestination)
                    } else if (playback.status == PlayerStatus.Playing) {
                        // A playing track is paused in place; every other status opens the resume
                        // destination instead.
                        playerModeManager.pause()
                    } else {
                        navigate(ResumeDestination)
                    }
                }
                none<Any>()
            }

            2 -> {
                state as PlaybackStatusState
                event as PlaybackStatusEvent
                // firstOrError takes just the current playback value and navigates to it; if the
                // stream completes before emitting, the Flowable fails instead.
                playerModeManager.playbackStates()
                    .firstOrError()
                    .doOnSuccess { playback -> navigate(playback) }
                    .toFlowable()
                    .flatMap { none<Any>() }
            }

            else -> {
                val timerState = state as SleepTimerState
                when (event as SleepTimerEvent) {
                    is SleepTimerClose -> {
                        perform { navController -> navController.navigateUp() }
                        none<Any>()
                    }

                    is SleepTimerOpen -> {
                        // Only a ViewLoaded state carries a playback state; with any other state
                        // the open event does nothing.
                        val playbackState = (timerState as? ViewLoaded)
                            ?.playbackState

                        if (playbackState != null) {
                            // The self-timer's countdown flag decides which of the two
                            // destinations opens.
                            if (playbackState.selfTimerDetails.isCountdown) {
                                navigate(Countdown)
                            } else {
                                navigate(NoCountdown)
                            }
                        }
                        none<Any>()
                    }

                    is SleepTimerSettings ->
                        playerModeManager.currentSession()
                            .flatMapPublisher { Flowable.empty<Any>() }
                }
            }
        }
}
