/*
 * Coordinates background-audio data between the remote service, the local audio store and the
 * preferences cache, and exposes the results as RxJava types. Reads combine the cached preferences
 * with the stored audio list through BackgroundAudioMappingFunction. Syncing writes the fetched
 * catalogue into the store. Saving first caches the preferences without progress and then runs
 * each category's progress through BackgroundAudioCategoryCallable in two sequential passes.
 */
package app.backgroundaudio2

import audiocache.BackgroundAudioPreferencesCache
import audiocache.LegacyBackgroundAudioProgressCache
import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.cache2.BackgroundAudioRepository as BackgroundAudioDataStore
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import legacysettings.LegacyBackgroundAudioSettingsCache
import app.mapping5.DataMapper
import app.coroutines4.HomeRepository as RemoteSettingsService

class BackgroundAudioRepository(
  val remoteSettingsService: RemoteSettingsService,
  val legacyBackgroundAudioSettingsCache: LegacyBackgroundAudioSettingsCache,
  val legacyBackgroundAudioProgressCache: LegacyBackgroundAudioProgressCache,
  val backgroundAudioPreferencesCache: BackgroundAudioPreferencesCache,
  val backgroundAudioDataStore: BackgroundAudioDataStore,
  val backgroundAudioSettingsMapper: BackgroundAudioTypeSettingsMapper,
  val backgroundAudioMapper: DataMapper<BackgroundAudioModel, BackgroundAudioDataModel>,
  val backgroundAudioPreferencesDataMapper: BackgroundAudioPreferencesMapper,
  val backgroundAudioTypeSettingsMapper: BackgroundAudioTypeSettingsMapper,
  val categoryDataMapper: DataMapper<BackgroundAudioCategory, BackgroundAudioCategoryDataModel>
  )  {

  /**
   * Nothing is emitted until both sources have emitted once; after that, every emission from
   * either source recomputes the model. distinctUntilChanged relies on the model's equals to drop
   * repeats.
   */
  fun observeBackgroundAudioPreferences(): Flowable<BackgroundAudioPreferencesModel> {
    // Value 2 selects the full preferences mapping rather than the default-only or single-type
    // branches.
    val mappingFunction = BackgroundAudioMappingFunction(this, 2)
    return Flowable.combineLatest(
            backgroundAudioPreferencesCache.observe(),
            backgroundAudioDataStore.observeAudios() as Flowable<Any>
          ) { preferences, backgroundAudios ->
            mappingFunction(preferences, backgroundAudios) as BackgroundAudioPreferencesModel
          }.distinctUntilChanged()
  }

  /**
   * A failing category stream emits one empty list and completes, so subscribers see no categories
   * instead of an error.
   */
  fun observeCategories() =
    backgroundAudioDataStore.observeCategories()
      .onErrorReturnItem(emptyList())
      .map { categories -> categories.map(categoryDataMapper::toModel) }


  /**
   * Stores the backend's background sounds: each category at its place in the backend's list, each audio at its place
   * in its category, with its length (seconds) in milliseconds. True once stored.
   */
  fun syncAudioWithRemoteConfiguration(): Single<Boolean> = rxSingle {
    // flatMapIndexed flattens every category's audios into one list, so a single insertAudios call
    // writes the whole catalogue. Each audio starts with progress 0.
    val audios = remoteSettingsService.fetchBackgroundAudios().flatMapIndexed { categoryIndex, sound ->
      val category = BackgroundAudioCategoryDataModel(sound.category.rawValue, categoryIndex)
      sound.audios.mapIndexed { index, audio ->
        BackgroundAudioDataModel(index, audio.length * 1000L, audio.url.orEmpty(), null, null, false, 0, audio.id, category)
      }
    }
    backgroundAudioDataStore.insertAudios(audios)
  }

  /**
   * Progress is always stripped before caching, so the cache holds only the two type settings;
   * progress is handled separately in savePreferencesProgress.
   */
  fun addPreferences(preferences: BackgroundAudioPreferencesLocalDataModel): Completable =
    backgroundAudioPreferencesCache.add(preferences.copy(progress = null))

  fun savePreferencesProgress(backgroundAudioPreferences: BackgroundAudioPreferencesModel): Completable {
    val localPreferencesDataModel = backgroundAudioPreferencesDataMapper.toEntity(backgroundAudioPreferences)
    val addPreferencesCompletable =
      localPreferencesDataModel.copy(progress = null)
        .let(::addPreferences)
    // One deferred Completable per progress entry. defer builds each callable only at
    // subscription, and concat runs them one after another. This pass uses 0 as the last argument,
    // while saveCategoryProgress uses 1 with the same category, index and milliseconds.
    val categoryUpdateCompletable =
      backgroundAudioPreferences.backgroundAudiosProgressForEachCategory
        .mapNotNull { (_, audioProgress) ->
          audioProgress as BackgroundAudioModel
          Completable.defer {
            BackgroundAudioCategoryCallable(
              this,
              BackgroundAudioCategory(
                audioProgress.category,
                audioProgress.index
              ), audioProgress.progressInMillis,
              0
            ).call() as CompletableSource
          }
        }
        .let { if (it.isEmpty()) Completable.complete() else Completable.concat(it) }
    // Order: preferences first, then all pass-0 callables, then all pass-1 callables. An error in
    // any step skips the rest. saveCategoryProgress is called while assembling, but its callables
    // still wait for subscription.
    return addPreferencesCompletable
      .andThen(categoryUpdateCompletable)
      .andThen(
        saveCategoryProgress(
          backgroundAudioPreferences.backgroundAudiosProgressForEachCategory
        )
      )
  }

  /**
   * Callable on its own. Every map value must be a BackgroundAudioModel or the cast throws, and an
   * empty map yields an already-complete Completable.
   */
  fun saveCategoryProgress(
    progressList: Map<BackgroundAudioCategory, Any>
  ): Completable {
    return progressList
      .mapNotNull { (_, audioProgress) ->
        audioProgress as BackgroundAudioModel
        Completable.defer {
          BackgroundAudioCategoryCallable(
            this,
            BackgroundAudioCategory(
              audioProgress.category,
              audioProgress.index
            ), audioProgress.progressInMillis,
            1
          ).call() as CompletableSource
        }
      }
      .let { if (it.isEmpty()) Completable.complete() else Completable.concat(it) }
  }
}
