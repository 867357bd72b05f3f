package app.backgroundaudio3

/** An item for the media service with the settings it is to be played with. */
data class PlaybackModel(
    val mediaItem: PlaybackMediaItem,
    val settings: PlaybackSettings,
)
