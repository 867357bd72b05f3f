/*
 * Immutable snapshot of volume, playback and track details, changed only by copying it.
 */
package app.fade

internal data class BackgroundAudioVolumeTransitionerState(
    val currentVolume: Float,
    val settingsVolume: Float,
    val playbackSpeed: Float,
    val trackMediaId: String?,
    val trackPlayerSessionId: String?,
    val isPlaybackPlaying: Boolean,
    val fadeInTargetVolume: Float?,
    val fadeOutRemainingMillis: Long,
)
