/*
 * Converts one background audio settings block (enabled, volume, volumeWeb and selectedCategory)
 * between the local data model and the cache model, copying each field unchanged.
 */
package app.mapper7

import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.cache.localsettings.BackgroundAudioPreferenceCacheModel
import app.mapper.EntityMapper2

class TrackProgressMapper : EntityMapper2 {

    /**
     * This typed entry point is called directly by BackgroundAudioPreferenceMapper. toEntity only
     * casts its argument and delegates here.
     */
    fun mapToEntity(model: BackgroundAudioTypeSettingsLocalDataModel): BackgroundAudioPreferenceCacheModel {
        return BackgroundAudioPreferenceCacheModel(
            enabled = model.enabled,
            volume = model.volume,
            volumeWeb = model.volumeWeb,
            selectedCategory = model.selectedCategory,
        )
    }

    override fun toEntity(model: Any): Any {
        return mapToEntity(model as BackgroundAudioTypeSettingsLocalDataModel)
    }

    override fun toModel(entity: Any): Any {
        entity as BackgroundAudioPreferenceCacheModel

        return BackgroundAudioTypeSettingsLocalDataModel(
            enabled = entity.enabled,
            volume = entity.volume,
            volumeWeb = entity.volumeWeb,
            selectedCategory = entity.selectedCategory,
        )
    }
}
