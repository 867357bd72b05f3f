/*
 * Converts between the stored preferences record and the domain preferences model in both
 * directions. toModel passes each type's settings, together with the shared progress map, to the
 * type-settings mapper, and also derives the per-category progress from that map. toEntity
 * converts both type settings and turns every progress entry into a seconds-based record keyed by
 * category id.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.mapping5.EntityMapper
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel
import java.util.concurrent.TimeUnit

class BackgroundAudioPreferencesMapper(
  val backgroundAudioTypeSettingsMapper: BackgroundAudioTypeSettingsMapper
) : EntityMapper<BackgroundAudioPreferencesLocalDataModel, BackgroundAudioPreferencesModel> {
  override fun toModel(entity: BackgroundAudioPreferencesLocalDataModel): BackgroundAudioPreferencesModel {
    val progressData = entity.progress
    return BackgroundAudioPreferencesModel(
      general = backgroundAudioTypeSettingsMapper.toModel(entity.general, progressData), practice = backgroundAudioTypeSettingsMapper.toModel(
        entity.practice, progressData
      ), backgroundAudiosProgressForEachCategory = backgroundAudioTypeSettingsMapper.toProgressModels(progressData)
    )
  }
  override fun toEntity(model: BackgroundAudioPreferencesModel): BackgroundAudioPreferencesLocalDataModel {
    return BackgroundAudioPreferencesLocalDataModel(
      general = model.general.toTypeSettings(), practice = model.practice.toTypeSettings(), progress = model.backgroundAudiosProgressForEachCategory
        .entries.associate { (category, progress) ->
          val progressData = progress as BackgroundAudioModel
          // Stored progress is kept in seconds.
          category.id to BackgroundAudioProgressDataModel(
            TimeUnit.MILLISECONDS.toSeconds(progressData.progressInMillis),
            progressData.index
          )
        })
  }
}
