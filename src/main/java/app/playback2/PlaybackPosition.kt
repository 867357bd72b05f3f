package app.playback2

/** Where the player is in the item now playing, in milliseconds. */
data class PlaybackPosition(
    val position: Long,
    val duration: Long,
    val isPlaying: Boolean,
)
