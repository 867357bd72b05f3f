package app.mapper7

import app.entity.ContentSource
import app.entity.PlaylistSessionEntity
import app.mapper.EntityMapper2
import app.playlist2.PlaylistSession
import app.playlist2.TrackKind

class ItemSummaryMapper : EntityMapper2 {

    /**
     * Both directions convert by enum name, so TrackKind and ContentSource must keep the same
     * constant names. Otherwise valueOf throws IllegalArgumentException.
     */
    override fun toModel(entity: Any): Any {
        entity as PlaylistSessionEntity
        return PlaylistSession(
            sessionId = entity.sessionId,
            playlistId = entity.playlistId,
            index = entity.sessionPlaylistNumber,
            type = TrackKind.valueOf(entity.sessionType.name)
        )
    }

    override fun toEntity(model: Any): Any {
        model as PlaylistSession
        return PlaylistSessionEntity(
            sessionId = model.sessionId,
            playlistId = model.playlistId,
            sessionPlaylistNumber = model.index,
            sessionType = ContentSource.valueOf(model.type.name)
        )
    }
}
