/*
 * Maps both ways between the pending background audio preferences and their cache entity. Both
 * methods take and return Any and cast first. The general and practice settings go through the two
 * private helpers, and the progress map is converted value by value with its category keys kept.
 */
package app.data.cache

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.cache.proto.BackgroundAudioPreferencesCacheEntity
import app.cache.proto.BackgroundAudioTypeProgressCacheEntity
import app.cache.proto.BackgroundAudioTypeSettingsCacheEntity
import app.mapper.EntityMapper2
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

/**
 * Maps the background audio preferences (general, practice, progress by category) of the pending
 * local settings to their cache entity; a type never stored reads back with every field null.
 */
class BackgroundAudioPreferencesCacheEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        // A model of any other type throws ClassCastException here. The same holds for the entity
        // in toModel.
        model as BackgroundAudioPreferencesLocalDataModel
        // A null progress map is stored as empty, so it reads back as an empty map, not null.
        return BackgroundAudioPreferencesCacheEntity(
            general = model.general.toCacheEntity(),
            practice = model.practice.toCacheEntity(),
            progress = model.progress.orEmpty().mapValues { BackgroundAudioTypeProgressCacheEntity(it.value.progress, it.value.trackIndex) },
        )
    }

    /**
     * Each progress entry's progress and trackIndex are copied into the data model unchanged.
     */
    override fun toModel(entity: Any): Any {
        entity as BackgroundAudioPreferencesCacheEntity
        return BackgroundAudioPreferencesLocalDataModel(
            general = entity.general.toLocalDataModel(),
            practice = entity.practice.toLocalDataModel(),
            progress = entity.progress.mapValues { BackgroundAudioProgressDataModel(it.value.progress, it.value.trackIndex) },
        )
    }

    /**
     * Copies the four fields as they are, nulls included.
     */
    private fun BackgroundAudioTypeSettingsLocalDataModel.toCacheEntity() =
        BackgroundAudioTypeSettingsCacheEntity(enabled, volume, volumeWeb, selectedCategory)

    /**
     * Because the receiver may be null, a missing general or practice entity still yields a
     * non-null settings object.
     */
    private fun BackgroundAudioTypeSettingsCacheEntity?.toLocalDataModel() =
        BackgroundAudioTypeSettingsLocalDataModel(this?.enabled, this?.volume, this?.volumeWeb, this?.selectedCategory)
}
