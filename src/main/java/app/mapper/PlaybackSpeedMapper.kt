package app.mapper

import app.backgroundaudio2.PlaybackSpeedDataModel
import app.cache.proto.PlaybackSpeedCacheEntity

/** The stored playback speed <-> its data model (di6 DefinitionLambda 6, PlaybackSettingsSource's mapper). */
class PlaybackSpeedMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any = PlaybackSpeedCacheEntity((model as PlaybackSpeedDataModel).speed)

    override fun toModel(entity: Any): Any = PlaybackSpeedDataModel(speed = (entity as PlaybackSpeedCacheEntity).playbackSpeed)
}
