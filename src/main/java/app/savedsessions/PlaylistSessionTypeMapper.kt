/*
 * Converts between playlist session types and content kinds in both directions, wherever a Mapper
 * of these two types is expected.
 */
package app.savedsessions

import contentinfo.ContentKind
import app.mapper.Mapper
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

class PlaylistSessionTypeMapper : Mapper<PlaylistSessionType, ContentKind> {

    override fun map(model: PlaylistSessionType): ContentKind {
        return when (model) {
            PlaylistSessionType.Course -> ContentKind.Course
            PlaylistSessionType.Clip -> ContentKind.Clip
            PlaylistSessionType.Daily -> ContentKind.Daily
            PlaylistSessionType.Moment -> ContentKind.Moment
            // ShowEpisode has no content kind, so mapping it throws instead of returning a value.
            PlaylistSessionType.ShowEpisode -> throw IllegalArgumentException("No content kind for $model")
        }
    }

    /**
     * The reverse direction never yields ShowEpisode, so a round trip holds only for the other
     * four types.
     */
    override fun reverseMap(viewModel: ContentKind): PlaylistSessionType {
        return when (viewModel) {
            ContentKind.Course -> PlaylistSessionType.Course
            ContentKind.Clip -> PlaylistSessionType.Clip
            ContentKind.Daily -> PlaylistSessionType.Daily
            ContentKind.Moment -> PlaylistSessionType.Moment
        }
    }
}
