/*
 * Assigns a ProgressType to a track playback state by checking flags in a fixed order, where the
 * first match wins. The mapping runs one way only, and reverseMap always throws.
 */
package app.upnext.mapping

import app.serialization.ProgressType
import app.mapper.Mapper
import audiotype.isSleepTalk as isPodcast
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class ContentTypeMapper : Mapper<TrackPlaybackState, ProgressType?> {
    override fun map(viewModel: TrackPlaybackState): ProgressType? {
        // Order matters. A state that is both a self timer and daily gives SELFTIMER. The
        // isPodcast check returns null before a partial course can become CLIP.
        return when {
            viewModel.selfTimerDetails.isSelfTimer -> ProgressType.SELFTIMER
            viewModel.dailyDetails.isDaily -> ProgressType.DAILY
            viewModel.momentDetails.isMoment -> ProgressType.MOMENT
            viewModel.audioType.isPodcast() -> null
            viewModel.hasPartialCourse() -> ProgressType.CLIP
            else -> ProgressType.COURSE
        }
    }

    override fun reverseMap(to: ProgressType?): Nothing =
        throw UnsupportedOperationException("This operation is not supported")
}
