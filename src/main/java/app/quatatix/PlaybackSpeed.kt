package app.quatatix

/**
 * The playback speed control of the track player: the selected speed, and whether it shows and can be used.
 */
data class PlaybackSpeed(
    val speed: Float,
    val isVisible: Boolean,
    val isEnabled: Boolean,
)
