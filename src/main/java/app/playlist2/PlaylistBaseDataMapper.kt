/*
 * Flattens a playlist content item into the base data model, turning each nested course into an
 * indexed session row; the reverse direction is not supported.
 */
package app.playlist2

import app.mapping5.DataMapper
import contentinfo.ContentItem as PlaylistModel
import course2.CourseModel

class PlaylistBaseDataMapper : DataMapper<Any, Any> {

    override fun toEntity(model: Any): Any {
        model as PlaylistModel
        // Each session's index is its position in contents, e.g. contents [a, b] give indices 0
        // and 1, both tagged with this playlist's id; a null clientId becomes an empty string, and
        // the scope name must match a PlaylistType constant or valueOf throws.
        return PlaylistBaseDataModel(
            id = model.id,
            clientId = model.clientId ?: "",
            title = model.title,
            description = model.description,
            imageUri = model.imageUri,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt,
            newUntil = model.newUntil,
            type = PlaylistType.valueOf(model.accessScope.name),
            // The model's sessions are the courses PlaylistModelMapper read (course2.CourseModel).
            sessions = model.contents.mapIndexed { index, session ->
                PlaylistSession(
                    sessionId = (session as CourseModel).id,
                    playlistId = model.id,
                    type = TrackKind.Course,
                    index = index
                )
            }
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PlaylistBaseDataModel
        // The cast runs first, so a wrong argument fails with ClassCastException instead.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
