/*
 * Holds one snapshot of player state as a data class of twenty read-only properties, so equality,
 * hashing and copy cover all of them.
 */
package player.state

/**
 * The five navigation fields are the only nullable ones; every other field must always be set.
 */
data class PlayerStateModel(
    val id: String,
    val playerSessionId: String,
    val playerCode: String,
    val isMinimized: Boolean,
    val isAppBackgrounded: Boolean,
    val isReflectionPlaylist: Boolean,
    val position: Long,
    val source: String,
    val duration: Long,
    val backgroundAudioVolume: Float,
    val backgroundAudioEnabled: Boolean,
    val backgroundAudioName: String,
    val isEldaViaEnabled: Boolean,
    val isAutoPlayEnabled: Boolean,
    val isAutoPlayStateChanged: Boolean,
    val navigationRoot: String?,
    val navigationContainerId: String?,
    val navigationContainerTitle: String?,
    val navigationTrackList: String?,
    val navigationHistory: String?,
)
