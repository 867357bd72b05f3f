package app.reflection2

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * What [ReflectionPlaybackUseCase] gets from the playback event handler: the playing track, the
 * track whose reflection counts (the next one for meditation), and how the track was left.
 */
data class ListItem(
    val currentTrack: TrackPlaybackState,
    val trackForReflection: TrackPlaybackState,
    val fromBeginning: Boolean,
    val skipToFullDuration: Boolean,
    val shouldMarkAcv3AsFinished: Boolean,
    val shouldAddNextAudioToQueue: String?,
)
