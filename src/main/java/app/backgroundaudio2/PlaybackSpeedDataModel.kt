package app.backgroundaudio2

/**
 * The stored playback speed, with the speed chosen before it when there is one.
 */
data class PlaybackSpeedDataModel(
    val speed: Float,
    val lastValue: Float? = null,
)
