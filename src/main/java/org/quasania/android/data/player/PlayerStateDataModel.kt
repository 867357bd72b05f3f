/*
 * Holds one immutable snapshot of player state: playback position and duration, visibility flags,
 * background audio settings, autoplay flags and optional navigation context kept as strings.
 */
package org.quasania.android.data.player

/**
 * Equality compares every field, and changes go through copy; only the five navigation fields may
 * be null.
 */
data class PlayerStateDataModel(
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
    val navigationHistory: String?
)
