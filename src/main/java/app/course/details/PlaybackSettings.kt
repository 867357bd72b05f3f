package app.course.details

/** Auto-play of a track: whether the next one starts by itself, and whether the playlist loops. */
data class PlaybackSettings(
    val isEnabled: Boolean = false,
    val isLooping: Boolean = false,
)
