package app.playback5

import app.playback.prepare.PreparedPlayback
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Holds the timeline used to resolve reload seek anchors.
 */
class ReloadAnchorHolder(val reloadAnchorResolver: PlaybackTimeline) {

    /**
     * The prepared playback starting where the anchor lands in the queue as authored ([state]); with
     * no anchor, or one that lands nowhere, it keeps its position, and [fromBeginning] starts it at 0.
     */
    fun injectSeekPoints(
        state: TrackPlaybackState,
        prepared: PreparedPlayback,
        anchor: SeekAnchor?,
        fromBeginning: Boolean,
    ): PreparedPlayback {
        val position = when {
            fromBeginning -> 0L
            anchor == null -> return prepared
            else -> (reloadAnchorResolver.resolveSeek(state, anchor) as? SeekResult.SeekPosition)?.positionMs
                ?: return prepared
        }
        return prepared.copy(playbackState = prepared.playbackState.copy(position = position))
    }
}
