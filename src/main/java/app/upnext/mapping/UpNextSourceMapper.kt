package app.upnext.mapping

import app.mapper.Mapper
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * The up-next pointer a track was started from: the id of its UpNext screen source, or null when the
 * track was started from anywhere else (the recently played record's playbackSourceId).
 */
class UpNextSourceMapper : Mapper<TrackPlaybackState, String?> {
    override fun map(from: TrackPlaybackState): String? = (from.source.playbackScreenSource as? UpNext)?.id
}
