package playlist.dialog

import contentinfo.AccessScope
import contentinfo.ContentKind
import contentinfo.PlaylistModel
import contentinfo.PlaylistSessionItem
import app.mapper.Mapper
import o00.ImageSources
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import java.util.UUID

class CreatePlaylistMapper(
    private val playlistSessionTypeMapper: Mapper<PlaylistSessionType, ContentKind>,
) : Mapper<SortRenderer, PlaylistModel> {

    override fun map(model: SortRenderer): PlaylistModel {
        val timestamp = ImageSources.mostConservativeCacheTimestamp()
        val id = UUID.randomUUID().toString()

        // The same fresh random ID is used for both identifier fields and as playlistId on every
        // session item, so the items point at the new playlist.
        return PlaylistModel(
            id,
            id,
            model.title,
            model.description,
            null,
            model.sessions.map {
                PlaylistSessionItem(
                    id = it.first,
                    playlistId = id,
                    type = playlistSessionTypeMapper.map(it.second)!!
                )
            },
            AccessScope.User,
            timestamp,
            timestamp,
            null,
        )
    }

    /**
     * One-way mapper: calling unmap always throws.
     */
    override fun reverseMap(viewModel: PlaylistModel): SortRenderer {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
