/*
 * Converts the legacy background audio settings both ways by position: isEnabled, volume and
 * category go into each constructor in that order, so reordering a constructor's parameters would
 * mix up values.
 */
package app.model.entity

import app.cache.proto.BackgroundAudioSettingsCacheEntity
import app.mapper.EntityMapper2
import org.quasania.android.data.home.cylarix.BackgroundAudioSettingsDataModel

/** The legacy background audio settings (LegacyBackgroundAudioSettingsCache's mapper) <-> their stored form. */
class ModelEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as BackgroundAudioSettingsDataModel
        return BackgroundAudioSettingsCacheEntity(model.isEnabled, model.volume, model.category)
    }

    /**
     * Anything but a BackgroundAudioSettingsCacheEntity fails at the cast with ClassCastException.
     */
    override fun toModel(entity: Any): Any {
        entity as BackgroundAudioSettingsCacheEntity
        return BackgroundAudioSettingsDataModel(entity.isEnabled, entity.volume, entity.category)
    }
}
