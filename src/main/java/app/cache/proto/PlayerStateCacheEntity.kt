/*
 * Serializable snapshot of player state for the cache: session and code, playback position and
 * duration, source, background audio settings and UI flags. Every field has a default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * The navigation fields default to null rather than empty, so an unset value stays distinct from
 * an empty string.
 */
@Serializable
data class PlayerStateCacheEntity(
    val id: String = "",
    val playerSessionId: String = "",
    val playerCode: String = "",
    val isMinimized: Boolean = false,
    val isAppBackgrounded: Boolean = false,
    val isReflectionPlaylist: Boolean = false,
    val position: Long = 0L,
    val source: String = "",
    val duration: Long = 0L,
    val backgroundAudioVolume: Float = 0f,
    val backgroundAudioEnabled: Boolean = false,
    val backgroundAudioName: String = "",
    val isEldaViaEnabled: Boolean = false,
    val isAutoPlayEnabled: Boolean = false,
    val isAutoPlayStateChanged: Boolean = false,
    val navigationRoot: String? = null,
    val navigationContainerId: String? = null,
    val navigationContainerTitle: String? = null,
    val navigationTrackList: String? = null,
    val navigationHistory: String? = null,
)
