package app.course.details

/** Reflection state of a track: [isEnabled] when it has one, [isActive] while it shows, [nextTime] when it is due on the next play. */
data class PlaybackLayout(
    val isEnabled: Boolean = false,
    val isActive: Boolean = false,
    val nextTime: Boolean = false,
)
