package sleeptimer

/** What happened to the sleep timer, as SleepTimerManager logs it. */
enum class SleepTimerAction {
    Start,
    Extend,
    Finish,
    Stop,
}
