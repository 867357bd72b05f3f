/*
 * Reacts to player, countdown and error events by updating the shared SleepTimerState: it pushes a
 * FadeOutState into modeSubject, replaces or disposes the one-second timer subscription, and
 * resets background audio. Variant 3 drives the fade: a remaining count of at most 10 lowers
 * playback volume and enters FadingOut, while a larger count re-arms a one-second main-thread
 * timer whose errors come back to variant 2 through RxFunctionAdapter variant 1. The other
 * variants differ only in how much state they clear.
 */
package sleeptimer

import android.os.Bundle
import disposables.Disposable
import app.interruption.RunnableAction
import logging.Logger2
import mainthread.MainScheduler
import observers.CallbackObserver
import app.util.optional.Empty
import app.util.optional.Optional2
import app.course.details.PlayerMode
import app.course.details.PlayerModeManager2
import reactive.Completable
import subscriptions.RxDisposables
import java.util.concurrent.TimeUnit

// Handles player and fade-out events; the variant selects the handled event.
class SleepTimerHandler(val state: SleepTimerState, val variant: Int) :
    (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                val mode = p0 as PlayerMode
                // A mode change ends any fade: the state returns to Idle before the audio is
                // reset.
                state.modeSubject.onNext(FadeOutState.Idle)
                (state.playerModeManager as PlayerModeManager2).resetBackgroundAudio()
                return
            }
            1 -> {
                // This does the same reset as variant 0 and also logs the error.
                val error = p0 as Throwable
                state.modeSubject.onNext(FadeOutState.Idle)
                (state.playerModeManager as PlayerModeManager2).resetBackgroundAudio()
                Logger2.d(error)
                return
            }
            2 -> {
                // Unlike variant 1, this leaves modeSubject unchanged; it serves as the timer's
                // own error path.
                val error = p0 as Throwable
                (state.playerModeManager as PlayerModeManager2).resetBackgroundAudio()
                Logger2.d(error)
                return
            }
            3 -> {
                val remainingOptional = p0 as Optional2
                val modeSubject = state.modeSubject
                // Empty means no countdown value is present, so the state stays Idle and no fade
                // starts.
                if (remainingOptional is Empty) {
                    modeSubject.onNext(FadeOutState.Idle)
                } else {
                    val remaining = (remainingOptional.getOrThrow() as Number).toLong()
                    // For example, a remaining count of 8 starts the fade, while 11 re-arms the
                    // timer.
                    if (remaining <= 10L) {
                        // The pending one-second timer is disposed and cleared, so it cannot fire
                        // after the fade has begun.
                        val disposable1 = state.timerDisposable
                        if (disposable1 != null) {
                            (disposable1 as Disposable).dispose()
                        }
                        state.timerDisposable = null
                        modeSubject.onNext(FadeOutState.FadingOut)
                        val modeManager = state.playerModeManager as PlayerModeManager2
                        val playbackService = modeManager.playerControls.playbackService
                        val bundle = Bundle().apply { putFloat("Volume", 0.1f) }
                        playbackService.sendCommand(bundle, "DecreasePlaybackVolume")
                    } else {
                        modeSubject.onNext(FadeOutState.Idle)
                        // Any earlier timer is disposed before a new one is stored, which keeps a
                        // single timer per state along this path.
                        val disposable2 = state.timerDisposable
                        if (disposable2 != null) {
                            (disposable2 as Disposable).dispose()
                        }
                        val timer = Completable.timer(1L, TimeUnit.SECONDS)
                            .observeOn(MainScheduler.mainThread())
                        // Completion runs RunnableAction 23 with the state, and errors are routed
                        // to this class's variant 2.
                        val onComplete = RunnableAction(23, state)
                        val errorHandler = SleepTimerHandler(state, 2)
                        val onError = RxFunctionAdapter(errorHandler, 1)
                        val subscription = CallbackObserver(0, onError, onComplete)
                        timer.subscribe(subscription)
                        // The observer is kept as the disposable so that later events can cancel
                        // it.
                        state.timerDisposable = subscription
                    }
                }
                return
            }
            else -> {
                // Any other variant is treated as a fatal error: both timers are cancelled and
                // cleared, and the fade state and audio are fully reset.
                val error = p0 as Throwable
                Logger2.d(error)
                val pendingTimer = state.pendingTimer
                if (pendingTimer != null) {
                    RxDisposables.cancel(pendingTimer)
                }
                state.pendingTimer = null
                val disposable4 = state.timerDisposable
                if (disposable4 != null) {
                    (disposable4 as Disposable).dispose()
                }
                state.timerDisposable = null
                state.modeSubject.onNext(FadeOutState.Idle)
                val modeManager = state.playerModeManager as PlayerModeManager2
                modeManager.resetBackgroundAudio()
                return
            }
        }
    }
}
