package app.quatatix

/**
 * The player's playback speed control: the selected speed, and whether the control shows and
 * takes input (QuataTixMapper sets both from one flag).
 */
data class PlaybackSpeed(
    val speed: Float,
    val isVisible: Boolean,
    val isEnabled: Boolean
)
