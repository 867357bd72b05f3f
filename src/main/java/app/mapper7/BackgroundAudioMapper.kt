/*
 * Converts legacy background-audio settings between the data model and the cache model, in both
 * directions. Scalar fields are copied unchanged. Each entry of the optional progress map is
 * rebuilt as the other layer's progress type.
 */
package app.mapper7

import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.cache.localsettings.BackgroundAudioProgressCacheModel as BackgroundAudioProgress
import app.cache.localsettings.LegacyBackgroundAudioCacheModel
import app.mapper.EntityMapper2
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

class BackgroundAudioMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        // The cast throws ClassCastException for any other argument type.
        model as LegacyBackgroundAudioSettings

        return LegacyBackgroundAudioCacheModel(
            enabled = model.enabled,
            volume = model.volume,
            volumeWeb = model.volumeWeb,
            selectedCategory = model.selectedCategory,
            progress = model.progress?.mapValues {
                // mapValues keeps every key and converts only the value. A null progress map stays
                // null, and an empty map gives an empty map.
                BackgroundAudioProgress(
                    progress = it.value.progress,
                    trackIndex = it.value.trackIndex,
                )
            },
        )
    }

    override fun toModel(entity: Any): Any {
        entity as LegacyBackgroundAudioCacheModel

        return LegacyBackgroundAudioSettings(
            enabled = entity.enabled,
            volume = entity.volume,
            volumeWeb = entity.volumeWeb,
            selectedCategory = entity.selectedCategory,
            progress = entity.progress?.mapValues {
                // This mirrors the block in toEntity, copying progress and trackIndex back into
                // the data-layer type.
                BackgroundAudioProgressDataModel(
                    progress = it.value.progress,
                    trackIndex = it.value.trackIndex,
                )
            },
        )
    }
}
