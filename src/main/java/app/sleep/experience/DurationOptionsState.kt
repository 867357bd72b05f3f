package app.sleep.experience

/** A navigation event of the sleep experience selector. */
sealed class DurationOptionsState
