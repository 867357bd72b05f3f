/*
 * Builds a contentinfo ContentItem from a PlaylistDataModel, mapping each session through the
 * injected content mapper; only this direction works, and toEntity throws after its cast.
 */
package app.playlist2

import app.mapping5.DataMapper
import contentinfo.AccessScope
import contentinfo.ContentItem

class PlaylistModelMapper(
    private val playableContentMapper: DataMapper<Any, Any>
) : DataMapper<Any, Any> {

    override fun toEntity(model: Any): Any {
        model as ContentItem
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        return mapPlaylist(entity as PlaylistDataModel)
    }

    fun mapPlaylist(entity: PlaylistDataModel): ContentItem {
        // User playlists always count as favorites dated at creation: a User playlist with
        // isBookmarked false still maps to isFavorite true with favoriteDate = createdAt, while
        // other types keep their stored bookmark fields.
        val (isBookmarked, bookmarkedAt) = if (entity.type == PlaylistType.User) {
            true to entity.createdAt
        } else {
            entity.isBookmarked to entity.bookmarkedAt
        }
        // The access scope comes from the type's name, so each PlaylistType needs a matching
        // AccessScope constant or valueOf throws.
        return ContentItem(
            id = entity.id,
            clientId = entity.clientId,
            title = entity.title,
            description = entity.description,
            imageUri = entity.imageUri,
            isFavorite = isBookmarked,
            favoriteDate = bookmarkedAt,
            isPlaylist = entity.isPinned,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            newUntil = entity.newUntil,
            accessScope = AccessScope.valueOf(entity.type.name),
            contents = entity.sessions.map { playableContentMapper.toModel(it) }
        )
    }
}
