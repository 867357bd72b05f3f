/*
 * Combines a player mode and a sleep timer state into a Pair, as a reusable two-argument function
 * object.
 */
package sleeptimer.settings

import app.course.details.PlayerMode
import sleeptimer.SleepTimerState2

class PairConstructor : Function2<PlayerMode, SleepTimerState2, Pair<PlayerMode, SleepTimerState2>> {
    override fun invoke(
        playerMode: PlayerMode,
        sleepTimerState: SleepTimerState2
    ): Pair<PlayerMode, SleepTimerState2> = Pair(playerMode, sleepTimerState)

    companion object {
        // Shared instance, so callers need not create a new PairConstructor for each combination.
        val pairConstructor: Function2<PlayerMode, SleepTimerState2, Pair<PlayerMode, SleepTimerState2>> = PairConstructor()
    }
}
