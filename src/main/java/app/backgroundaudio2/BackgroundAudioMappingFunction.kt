/*
 * Turns two untyped inputs from reactive streams into one result, and the integer given at
 * construction picks the branch. Branch 0 supplies default preferences from the category list, and
 * branch 1 hands one type's settings to the repository's mapper. Any other value builds the full
 * preferences model from the stored preferences and the audio list, choosing one track per
 * category. Each branch casts its arguments first, so inputs of the wrong type throw
 * ClassCastException. The repository passes itself in so the branches can reach its mappers, and
 * observeBackgroundAudioPreferences uses value 2.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.util.optional.Optional
import java.util.concurrent.TimeUnit

// Combines stored preferences with audio lists; caseIndex selects which combination is performed.
class BackgroundAudioMappingFunction(
  val repository: BackgroundAudioRepository,
  val caseIndex: Int
) :
  (Any?, Any?) -> Any? {
      override fun invoke(p1: Any?, p2: Any?): Any? =
          when(caseIndex) {
              0 -> {
                  p1 as Optional<*>
                  p2 as List<BackgroundAudioCategoryDataModel>

                  // Without stored preferences both types start on the first category.
                  val backgroundAudioSettings = p1.getOrNull() as BackgroundAudioPreferencesLocalDataModel? ?: run {
                      // first() throws NoSuchElementException on an empty list, so this branch
                      // needs at least one category whenever nothing is stored.
                      val defaultCategoryId = p2.first().id
                      val defaultSettings = BackgroundAudioTypeSettingsLocalDataModel(null, null, null, defaultCategoryId)
                      BackgroundAudioPreferencesLocalDataModel(defaultSettings, defaultSettings, null)
                  }

                  backgroundAudioSettings
              }
              // Pairs the settings with the audio list for the shared mapper. The cast fails if
              // the mapper returns another type.
              1 -> {
                  p1 as BackgroundAudioTypeSettingsDataModel
                  p2 as List<BackgroundAudioDataModel>
                  repository.backgroundAudioSettingsMapper.toModel(Pair(p1,p2)) as BackgroundAudioTypeSettingsModel
              }
              else -> {
                  p1 as Optional<*>
                  p2 as List<BackgroundAudioDataModel>
                  val typeSettingsMapper = repository.backgroundAudioPreferencesDataMapper.backgroundAudioTypeSettingsMapper
                  // Unlike branch 0, missing preferences get settings with every field null,
                  // including the category, so no category is preselected.
                  val currentPreferencesDataModel = p1.getOrNull() as BackgroundAudioPreferencesLocalDataModel? ?: run {
                      val defaultSettings = BackgroundAudioTypeSettingsLocalDataModel(null, null, null, null)
                      BackgroundAudioPreferencesLocalDataModel(defaultSettings, defaultSettings, null)
                  }
                  // Progress is grouped once from the audio list, not from the stored progress
                  // map, and is reused for both type settings and for picking tracks below.
                  val progressForEachCategory = p2.groupProgressByCategory()

                  val updatedGeneral = currentPreferencesDataModel.general.toSettingsModel(progressForEachCategory, p2)
                  val updatedPractice = currentPreferencesDataModel.practice.toSettingsModel(progressForEachCategory, p2)

                  val audios = p2.groupBy { it.category.id }
                                     .mapValues { (key, items) ->
                                         val currentProgress = progressForEachCategory[key]
                                         // groupBy keeps list order, so the fallback is the
                                         // earliest audio of that category in p2.
                                         val track = items.findEntry(key, currentProgress) ?: items.first()

                                         // Stored progress is in seconds, the model keeps milliseconds.
                                         val progressToUse = when (currentProgress) {
                                             // Without recorded progress the track keeps its own
                                             // value; otherwise, for example, a stored 90 becomes
                                             // 90000 ms.
                                             null -> track.progress
                                             else -> TimeUnit.SECONDS.toMillis(currentProgress.progress)
                                         }

                                         track.toTrackModel(progressToUse)
                                     }

                  // Each key pairs a category id with its chosen track's index, so every category
                  // appears exactly once.
                  BackgroundAudioPreferencesModel(
                      updatedGeneral,
                      updatedPractice,
                      audios.entries.associate { (category, audio) -> BackgroundAudioCategory(category, audio.index) to audio },
                  )
              }
          }
}
