package app.resetcontent.confirmation

/** The reset is done: the confirmation closes. */
object ResetAllContentCompleted : DurationOptionsState()
