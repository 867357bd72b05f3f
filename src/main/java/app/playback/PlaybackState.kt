package app.playback

import androidx.media3.common.Player

/** The media service's player state as the app sees it, with the media id of the item now playing. */
data class PlaybackState(
    val playbackState: Int = Player.STATE_IDLE,
    val isPlaying: Boolean = false,
    val mediaId: String? = null,
)
