/*
 * Turns a SortRenderer's title, description and ordered (session id, session type) pairs into a
 * new user playlist model. One fresh random UUID serves as both id and client id, and one clock
 * reading stamps both the creation and update times. Only forward mapping exists, since reverseMap
 * always throws.
 */
package playlist.dialog

import contentinfo.AccessScope
import contentinfo.ContentKind
import app.playlist2.PlaylistBaseData as PlaylistModel
import app.playlist2.PlaylistSession as PlaylistSessionItem
import app.mapper.Mapper
import kotlinx.datetime.Clock
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import java.util.UUID

class CreatePlaylistMapper(
    private val playlistSessionTypeMapper: Mapper<PlaylistSessionType, ContentKind>,
) : Mapper<SortRenderer, PlaylistModel> {

    override fun map(from: SortRenderer): PlaylistModel {
        // Read once so createdAt and updatedAt hold the same instant.
        val timestamp = Clock.System.now()
        val id = UUID.randomUUID().toString()

        // Each session keeps its position in the input list as its index, so the second pair gets
        // index 1, and it points back to the new playlist id; the !! throws if the type mapper
        // returns null.
        return PlaylistModel(
            id = id,
            clientId = id,
            title = from.title,
            description = from.description,
            imageUri = null,
            sessions = from.sessions.mapIndexed { index, it ->
                PlaylistSessionItem(
                    sessionId = it.first,
                    playlistId = id,
                    type = playlistSessionTypeMapper.map(it.second)!!,
                    index = index
                )
            },
            type = AccessScope.User,
            createdAt = timestamp,
            updatedAt = timestamp,
            newUntil = null,
        )
    }

    override fun reverseMap(to: PlaylistModel): SortRenderer {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
