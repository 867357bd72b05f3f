/*
 * Reads a stored playlist view into PlaylistData, copying its fields along with the bookmark and
 * pin state. Writing back is not supported.
 */
package app.mapper7

import app.mapper.EntityMapper2
import app.playlist2.PlaylistData
import app.playlist2.PlaylistType
import playlist.PlaylistViewEntity

class CourseMapper2 : EntityMapper2 {

    override fun toModel(entity: Any): Any {
        entity as PlaylistViewEntity
        // Sessions are always empty in the result. The type is matched by constant name, so
        // PlaylistType.valueOf throws IllegalArgumentException when the stored type has no
        // constant of the same name.
        return PlaylistData(
            id = entity.id,
            clientId = entity.clientId,
            title = entity.title,
            description = entity.description,
            imageUri = entity.imageUri,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            newUntil = entity.newUntil,
            isBookmarked = entity.isBookmarked,
            bookmarkedAt = entity.bookmarkedAt,
            isPinned = entity.isPinned,
            sessions = emptyList(),
            type = PlaylistType.valueOf(entity.type.name)
        )
    }

    override fun toEntity(model: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
