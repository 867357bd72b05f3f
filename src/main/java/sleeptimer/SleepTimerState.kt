/*
 * Holds the mutable state the sleep-timer handlers share: the pending timer, the one-second timer
 * subscription, and the fade state, which starts as Idle.
 */
package sleeptimer

import app.course.details.PlayerModeManager
import subjects.BehaviorSubject
import subscribers.TimerSubscriber
import java.util.concurrent.atomic.AtomicReference

class SleepTimerState(
    val sleepTimerManager: SleepTimerManager,
    val playerModeManager: PlayerModeManager
) {
    var pendingTimer: TimerSubscriber? = null
    var timerDisposable: AtomicReference<*>? = null
    val modeSubject: BehaviorSubject<FadeOutState> = BehaviorSubject.createDefault(FadeOutState.Idle)
}
