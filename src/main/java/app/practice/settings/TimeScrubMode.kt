package app.practice.settings

/** Whether the time scrub sets the session's length or extends it. */
enum class TimeScrubMode {
    Set,
    Extend,
}
