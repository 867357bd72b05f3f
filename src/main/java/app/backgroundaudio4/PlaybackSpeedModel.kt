package app.backgroundaudio4

/**
 * The playback speed the player uses.
 */
data class PlaybackSpeedModel(
    val speed: Float,
)
