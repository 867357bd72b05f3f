/*
 * Maps player state between PlayerStateDataModel and PlayerStateCacheEntity in both directions by
 * copying twenty fields one to one, with no conversion, defaulting or validation. toEntity
 * produces the form stored in the cache, and toModel turns a stored entity back into the data
 * model. In both functions, each of the twenty values is passed along unchanged.
 */
package app.player.mapping

import app.mapping5.EntityMapper
import app.cache.proto.PlayerStateCacheEntity
import org.quasania.android.data.player.PlayerStateDataModel

/**
 * Implements EntityMapper with the cache entity as the first type argument and the data model as
 * the second. A field added to both types must be listed in both functions for its value to pass
 * through a round trip.
 */
class PlayerStateMapper : EntityMapper<PlayerStateCacheEntity, PlayerStateDataModel> {

    /**
     * Every field keeps its name between the model and the cache entity.
     */
    override fun toEntity(model: PlayerStateDataModel): PlayerStateCacheEntity = PlayerStateCacheEntity(
        id = model.id,
        playerSessionId = model.playerSessionId,
        playerCode = model.playerCode,
        isMinimized = model.isMinimized,
        isAppBackgrounded = model.isAppBackgrounded,
        isReflectionPlaylist = model.isReflectionPlaylist,
        position = model.position,
        source = model.source,
        duration = model.duration,
        backgroundAudioVolume = model.backgroundAudioVolume,
        backgroundAudioEnabled = model.backgroundAudioEnabled,
        backgroundAudioName = model.backgroundAudioName,
        isEldaViaEnabled = model.isEldaViaEnabled,
        isAutoPlayEnabled = model.isAutoPlayEnabled,
        isAutoPlayStateChanged = model.isAutoPlayStateChanged,
        navigationRoot = model.navigationRoot,
        navigationContainerId = model.navigationContainerId,
        navigationContainerTitle = model.navigationContainerTitle,
        navigationTrackList = model.navigationTrackList,
        navigationHistory = model.navigationHistory,
    )

    /**
     * The inverse of toEntity: each argument reads the entity property of the same name, so values
     * such as position, duration and backgroundAudioVolume come back exactly as they were stored.
     */
    override fun toModel(entity: PlayerStateCacheEntity): PlayerStateDataModel = PlayerStateDataModel(
        id = entity.id,
        playerSessionId = entity.playerSessionId,
        playerCode = entity.playerCode,
        isMinimized = entity.isMinimized,
        isAppBackgrounded = entity.isAppBackgrounded,
        isReflectionPlaylist = entity.isReflectionPlaylist,
        position = entity.position,
        source = entity.source,
        duration = entity.duration,
        backgroundAudioVolume = entity.backgroundAudioVolume,
        backgroundAudioEnabled = entity.backgroundAudioEnabled,
        backgroundAudioName = entity.backgroundAudioName,
        isEldaViaEnabled = entity.isEldaViaEnabled,
        isAutoPlayEnabled = entity.isAutoPlayEnabled,
        isAutoPlayStateChanged = entity.isAutoPlayStateChanged,
        navigationRoot = entity.navigationRoot,
        navigationContainerId = entity.navigationContainerId,
        navigationContainerTitle = entity.navigationContainerTitle,
        navigationTrackList = entity.navigationTrackList,
        navigationHistory = entity.navigationHistory,
    )
}
