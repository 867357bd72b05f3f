package app.playlist2

import app.mapping5.DataMapper
import contentinfo.PlaylistModel

class PlaylistBaseDataMapper : DataMapper {

    override fun toEntity(model: Any): Any {
        model as PlaylistModel
        return PlaylistBaseDataModel(
            id = model.id,
            clientId = model.clientId,
            title = model.title,
            description = model.description,
            imageUri = model.imageUri,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt,
            newUntil = model.newUntil,
            type = PlaylistType.valueOf(model.type.name),
            sessions = model.sessions.mapIndexed { index, session ->
                PlaylistSession(
                    sessionId = session.sessionId,
                    playlistId = model.id,
                    kind = TrackKind.valueOf(session.kind.name),
                    position = index
                )
            }
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PlaylistBaseDataModel
        // Only model-to-entity mapping exists here; the reverse always throws.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
