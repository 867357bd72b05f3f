/*
 * Supplies a function value that packs the listener flag, presented sleep timer state and player
 * mode into one Triple, in argument order.
 */
package app.playback4

import app.course.details.PlayerMode
import sleeptimer.SleepTimerState2
import kotlin.Triple

object EventConstructorRef {
    @JvmField
    val CONSTRUCTOR_REF = fun(listenerState: Boolean, presentedSleepTimerState: SleepTimerState2, playerMode: PlayerMode): Triple<Boolean, SleepTimerState2, PlayerMode> {
        return Triple(listenerState, presentedSleepTimerState, playerMode)
    }
}
