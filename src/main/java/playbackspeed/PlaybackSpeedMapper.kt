/*
 * Turns a speed float into a view item listing every PlaybackSpeed entry plus the one matching the
 * float; mapping back always throws UnsupportedOperationException.
 */
package playbackspeed

import app.mapper.Mapper
import speed.fromFloat

class PlaybackSpeedMapper : Mapper<Float, PlaybackSpeedViewItem>() {
    override fun map(
        domainModel: Float
    ): PlaybackSpeedViewItem {
        return PlaybackSpeedViewItem(
            options = PlaybackSpeed.entries,
            currentPlaybackSpeed = PlaybackSpeed.fromFloat(domainModel)
        )
    }

    override fun reverse(viewModel: PlaybackSpeedViewItem): Float {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
