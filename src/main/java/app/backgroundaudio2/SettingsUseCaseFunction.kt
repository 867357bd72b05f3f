/*
 * Function object whose kind picks one step over background audio data from the owner repository.
 * The steps are mapping track or category lists to models, saving tracks, wrapping one mapped
 * track in an Optional, or migrating older settings. Kind 2 builds the migrated settings from
 * legacy caches and hands them to kind 4. Kind 4 saves the settings first and then their progress
 * as bytes.
 */
package app.backgroundaudio2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.quasania.android.domain.common.Optional

class SettingsUseCaseFunction(
   val owner: BackgroundAudioRepository,
    val kind: Int,
) : (Any?) -> Any? {

  public override operator fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        return owner.audioMapper.mapToModels(p1 as List<BackgroundAudioDataModel>)
      }
       1 -> {
         val list = p1 as List<BackgroundAudioDataModel>
         return owner.dataStore.saveAudios(list)
      }
       2 -> {
         val settings = p1 as Optional<*>
        // When settings are already present, nothing is migrated and the result completes at once.
        return if (settings.getOrNull() != null) {
           Completable.complete()
        } else {
           val progressSingle = owner.legacyProgressCache.observe().firstOrError()
           val settingsFlowable = owner.legacySettingsCache.observe()
           val dataStore = owner.dataStore
           val categoryIndexFlowable = dataStore.observeCategoryStream()
              .map { category -> category.currentIndex }

          val currentIndexFlowable =
             Flowable.combineLatest(
               settingsFlowable,
               categoryIndexFlowable,
            ) { audioSettings, categoryIndex ->
               audioSettings.audioIdToCurrentIndex[audioSettings.currentAudioId] ?: categoryIndex
            }
               .distinctUntilChanged()

          val currentAudioFlowable =
             Flowable.combineLatest(
               currentIndexFlowable,
               dataStore.observeFiles(),
            ) { currentIndex, files ->
               files[currentIndex]
            }
               .distinctUntilChanged()

          val currentAudioSingle = currentAudioFlowable.firstOrError()
          val filesSingle = dataStore.observeFiles().firstOrError()

          // Each source contributes only its first value. zip waits for all three, and a source
          // that completes empty fails with NoSuchElementException from firstOrError.
          Single.zip(progressSingle, currentAudioSingle, filesSingle) { progress, currentAudio, files ->
             owner.createMigratedSettings(progress, currentAudio, files)
          }
             .flatMapCompletable { migratedSettings ->
            SettingsUseCaseFunction(owner, 4).invoke(migratedSettings) as Completable
          }
        }
      }
       3 -> {
         return owner.categoryDataMapper.mapToModels(p1 as List<BackgroundAudioCategoryDataModel>)
      }
       4 -> {
        val migratedSettings = p1 as BackgroundAudioPreferencesLocalDataModel
          // A null progress is stored as an empty map. andThen subscribes in order, so progress is
          // written only after the settings save completes.
          return owner.saveMigratedSettings(migratedSettings).andThen(owner.saveMigratedProgress(owner.typeSettingsMapper.mapPositionsToByteArray(migratedSettings.progress ?: emptyMap())))
      }
       5 -> {
         return owner.audioMapper.mapToModels(p1 as List<BackgroundAudioDataModel>)
      }
       6 -> {
         return owner.audioMapper.mapToModels(p1 as List<BackgroundAudioDataModel>)
      }
       else -> {
         // Nothing stored, or a mapper returning null, both yield Optional.Empty.
         val backgroundAudioOp = p1 as Optional<*>
         val audio = (backgroundAudioOp.getOrNull() as BackgroundAudioDataModel?)?.let {
           owner.audioMapper.mapToModel(it)
         }
         if (audio != null) {
           return Optional.Success(audio)
         }
         return Optional.Empty
      }
    }
  }
}
