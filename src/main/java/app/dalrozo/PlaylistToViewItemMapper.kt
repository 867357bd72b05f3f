/*
 * Maps a playlist model with optional replacement items into a DalroZoViewItem; only the forward
 * direction is supported, and reverseMap always throws.
 */
package app.dalrozo

import app.mapper.Mapper
import app.mapping6.PlaylistParams
import app.mapping6.SleepRepository

class PlaylistToViewItemMapper(
    val playlistDomainMapper: SleepRepository,
) : Mapper<PlaylistWithItems, DalroZoViewItem> {

    override fun map(model: PlaylistWithItems): DalroZoViewItem {
        val playlistViewItem = playlistDomainMapper.toViewItem(PlaylistParams(model.playlistModel, null))
        return DalroZoViewItem(
            originalContent = playlistViewItem,
            processedContent = playlistViewItem.copy(sessions = (model.items ?: playlistViewItem.sessions)),
            showGrabber = true,
            forceUpdateContentEventId = 0,
        )
    }

    override fun reverseMap(viewModel: DalroZoViewItem): PlaylistWithItems {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
