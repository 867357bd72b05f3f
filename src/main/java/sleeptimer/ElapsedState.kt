/*
 * Sleep timer state after a timer ends, keeping the option that finished.
 */
package sleeptimer

data class ElapsedState(val sleepTimerOption: SleepTimer) : SleepTimerState2() {
    override fun toString(): String = "Elapsed(sleepTimerOption=$sleepTimerOption)"
}
