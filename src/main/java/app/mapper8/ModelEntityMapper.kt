/*
 * Converts background audio type settings between the data model and the cache entity. Both
 * directions copy isEnabled, volume and category field by field.
 */
package app.mapper8

import app.backgroundaudio2.BackgroundAudioTypeSettingsDataModel
import app.cache.proto.BackgroundAudioTypeSettingsEntity
import app.mapping5.EntityMapper

class ModelEntityMapper : EntityMapper<BackgroundAudioTypeSettingsDataModel, BackgroundAudioTypeSettingsEntity> {
    override fun toEntity(model: BackgroundAudioTypeSettingsDataModel): BackgroundAudioTypeSettingsEntity {
        // Arguments are positional, so their order must match the entity constructor. If two of
        // these fields share a type, a swapped order would still compile.
        return BackgroundAudioTypeSettingsEntity(model.isEnabled, model.volume, model.category)
    }

    override fun toModel(entity: BackgroundAudioTypeSettingsEntity): BackgroundAudioTypeSettingsDataModel {
        return BackgroundAudioTypeSettingsDataModel(entity.isEnabled, entity.volume, entity.category)
    }
}
