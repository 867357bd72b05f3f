package app.cache.proto

import kotlinx.serialization.Serializable

/** The stored playback speed (PlaybackSpeedCacheEntitySerializer's one field); 0 when none is stored. */
@Serializable
data class PlaybackSpeedCacheEntity(
    val playbackSpeed: Float = 0f,
)
