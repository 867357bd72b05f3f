/*
 * Converts background audio preferences between the local data model and the cache model, in both
 * directions. The general and practice blocks go through the injected TrackProgressMapper. The
 * per-key progress map is rebuilt here entry by entry, copying each value's progress and
 * trackIndex into the other side's progress type.
 */
package app.mapper7

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.cache.localsettings.BackgroundAudioPreferencesCacheModel
import app.cache.localsettings.BackgroundAudioProgressCacheModel as BackgroundAudioProgress
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel
import app.mapper.EntityMapper2

class BackgroundAudioPreferenceMapper(
    private val backgroundAudioPreferenceCacheMapper: TrackProgressMapper,
) : EntityMapper2 {
    /**
     * The argument is cast first, so any other type fails with ClassCastException before mapping
     * starts. A null progress map stays null through the safe calls, an empty one becomes an empty
     * map, and keys are carried over unchanged.
     */
    override fun toEntity(model: Any): Any {
        model as BackgroundAudioPreferencesLocalDataModel
        return BackgroundAudioPreferencesCacheModel(
            general = backgroundAudioPreferenceCacheMapper.mapToEntity(model = model.general),
            practice = backgroundAudioPreferenceCacheMapper.mapToEntity(model = model.practice),
            progress = model.progress?.entries?.associate {
                it.key to
                        BackgroundAudioProgress(
                            progress = it.value.progress,
                            trackIndex = it.value.trackIndex,
                        )
            },
        )
    }

    /**
     * A null general or practice block in the cache is replaced by a settings object whose four
     * fields are all null. The returned model therefore always holds both blocks. The progress map
     * is rebuilt the same way as in toEntity.
     */
    override fun toModel(entity: Any): Any {
        entity as BackgroundAudioPreferencesCacheModel
        return BackgroundAudioPreferencesLocalDataModel(
            general =
                entity.general?.let { backgroundAudioPreferenceCacheMapper.toModel(it) as BackgroundAudioTypeSettingsLocalDataModel }
                    ?: BackgroundAudioTypeSettingsLocalDataModel(
                        enabled = null,
                        volume = null,
                        volumeWeb = null,
                        selectedCategory = null,
                    ),
            practice =
                entity.practice?.let { backgroundAudioPreferenceCacheMapper.toModel(it) as BackgroundAudioTypeSettingsLocalDataModel }
                    ?: BackgroundAudioTypeSettingsLocalDataModel(
                        enabled = null,
                        volume = null,
                        volumeWeb = null,
                        selectedCategory = null,
                    ),
            progress = entity.progress?.entries?.associate {
                it.key to
                        BackgroundAudioProgressDataModel(
                            progress = it.value.progress,
                            trackIndex = it.value.trackIndex,
                        )
            },
        )
    }
}
