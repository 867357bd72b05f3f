package sleeptimer

/**
 * The sleep timer's state: [ResetState] while no timer is set, [SetState] while one counts for a
 * track, [ElapsedState] once it ran out.
 */
sealed class SleepTimerState2
