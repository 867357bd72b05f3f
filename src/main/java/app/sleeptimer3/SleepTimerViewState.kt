package app.sleeptimer3

/** A view state of the sleep timer countdown. */
sealed class SleepTimerViewState
