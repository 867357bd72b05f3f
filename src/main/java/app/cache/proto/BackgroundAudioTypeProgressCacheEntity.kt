package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Where playback stopped in one background audio category: the track and its position (the
 * compiled form is BackgroundAudioProgressCacheEntity).
 */
@Serializable
data class BackgroundAudioTypeProgressCacheEntity(
    val progress: Long = 0L,
    val trackIndex: Int = 0,
)
