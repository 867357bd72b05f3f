/*
 * Converts playlists between PlaylistBaseData and PlaylistEntity. Each session is delegated to the
 * injected mapper, whose results are cast to session types. The playlist type is converted between
 * enums by constant name.
 */
package app.mapper7

import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.entity.UserKind
import app.mapper.EntityMapper2
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType

class PlaylistMapper(
    private val playlistSessionEntityMapper: EntityMapper2,
) : EntityMapper2 {

    override fun toEntity(model: Any): Any {
        model as PlaylistBaseData
        // isHidden is always written as false. mapNotNull drops any session that the inner mapper
        // returns as null, so the stored list can be shorter than the model's.
        return PlaylistEntity(
            id = model.id,
            clientId = model.clientId,
            title = model.title,
            description = model.description,
            imageUri = model.imageUri,
            type = UserKind.valueOf(model.type.name),
            createdAt = model.createdAt,
            updatedAt = model.updatedAt,
            newUntil = model.newUntil,
            isHidden = false,
            sessions = model.sessions.mapNotNull { session ->
                playlistSessionEntityMapper.toEntity(session) as PlaylistSessionEntity?
            },
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PlaylistEntity
        // A null clientId reads back as an empty string. Both enum conversions use valueOf, which
        // throws IllegalArgumentException when UserKind and PlaylistType lack a constant of the
        // same name.
        return PlaylistBaseData(
            id = entity.id,
            clientId = entity.clientId ?: "",
            title = entity.title,
            description = entity.description,
            imageUri = entity.imageUri,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            newUntil = entity.newUntil,
            sessions = entity.sessions.map { session ->
                playlistSessionEntityMapper.toModel(session) as PlaylistSession
            },
            type = PlaylistType.valueOf(entity.type.name)
        )
    }
}
