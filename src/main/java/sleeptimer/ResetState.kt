package sleeptimer

/**
 * No sleep timer is set; the state the manager starts in and returns to when the timer stops.
 */
object ResetState : SleepTimerState2() {
    override fun toString(): String = "Reset"
}
