/*
 * Turns a PlaylistViewItem into a PlaylistModel. Only reverseMap and toModel work, because map
 * always throws. reverseMap casts its argument, so anything other than a PlaylistViewItem throws
 * ClassCastException.
 */
package app.playlist

import app.common.ImageSources
import app.mapper.Mapper
import contentinfo.AccessScope
import contentinfo.ContentKind
import contentinfo.PlaylistModel
import app.playlist.domain.SessionItem
import app.playlist.model.PlaylistViewItem

        class PlaylistModelMapper : Mapper<Any, Any> {

            override fun map(model: Any): Nothing {
                throw UnsupportedOperationException("This operation is not supported")
            }

            fun toModel(viewModel: PlaylistViewItem) = PlaylistModel(
                id = viewModel.playlistId,
                userId = viewModel.clientId ?: "",
                name = viewModel.landerInfoViewItem.title,
                description = viewModel.landerInfoViewItem.description.text,
                sessions = viewModel.sessions.map { SessionItem(it.effectiveId, viewModel.playlistId, if (it.isMoment) ContentKind.Moment else if (it.dailyDetails.isDaily) ContentKind.Daily else if (it.isClip) ContentKind.Clip else ContentKind.Course) },
                userAccessScope = AccessScope.User,
                dateCreated = ImageSources.timestamps.create(),
                dateModified = ImageSources.timestamps.create(),
            )

            override fun reverseMap(viewModel: Any) = toModel(viewModel as PlaylistViewItem)
        }
