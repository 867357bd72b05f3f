/*
 * Converts the legacy background audio settings to and from their cache entity. The four scalar
 * fields are copied as they are, and the category progress map is converted value by value.
 */
package app.data.cache

import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.cache.proto.BackgroundAudioTypeProgressCacheEntity
import app.cache.proto.LegacyBackgroundAudioProgressLocalCacheEntity
import app.mapper.EntityMapper2
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

/**
 * Maps the legacy background audio settings of the pending local settings to their cache entity;
 * the progress of each category keeps its key.
 */
class LegacyBackgroundAudioCacheEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as LegacyBackgroundAudioSettings
        // A null progress map is stored as empty, so it reads back as an empty map, not null.
        return LegacyBackgroundAudioProgressLocalCacheEntity(
            enabled = model.enabled,
            volume = model.volume,
            volumeWeb = model.volumeWeb,
            selectedCategory = model.selectedCategory,
            progress = model.progress.orEmpty().mapValues { BackgroundAudioTypeProgressCacheEntity(it.value.progress, it.value.trackIndex) },
        )
    }

    override fun toModel(entity: Any): Any {
        entity as LegacyBackgroundAudioProgressLocalCacheEntity
        // Each entry's progress and trackIndex are carried into the data model under the same key.
        // A wrong entity type throws ClassCastException at the cast above.
        return LegacyBackgroundAudioSettings(
            enabled = entity.enabled,
            volume = entity.volume,
            volumeWeb = entity.volumeWeb,
            selectedCategory = entity.selectedCategory,
            progress = entity.progress.mapValues { BackgroundAudioProgressDataModel(it.value.progress, it.value.trackIndex) },
        )
    }
}
