package app.cache2

import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.zenmetro.AudioListCacheKey
import app.zenmetro.BackgroundAudioCategoriesKey
import app.zenmetro.BackgroundAudiosKey
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.lifecycle.Resettable
import app.mapper7.BackgroundAudioCategoryModelEntityMapper
import app.mapper7.BackgroundAudioDataModelEntityMapper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import dao.BackgroundAudioDao as BackgroundAudioStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable

class BackgroundAudioRepository : Resettable {

    // 0: flowables cached through MeditationStore, 1: flows cached through MeditationCache
    private val mode: Int
    private val backgroundAudioStore: BackgroundAudioStore
    private val dbCache: Any
    val entityMapper: BackgroundAudioDataModelEntityMapper
    val categoryEntityMapper: BackgroundAudioCategoryModelEntityMapper
    private val cacheDelay: CacheDelayInMillisPrimitive

    constructor(
        backgroundAudioDao: BackgroundAudioStore,
        dbCache: MeditationCache,
        entityMapper: BackgroundAudioDataModelEntityMapper,
        categoryEntityMapper: BackgroundAudioCategoryModelEntityMapper,
        cacheDelayInMillis: CacheDelayInMillisPrimitive
    ) {
        mode = 1
        backgroundAudioStore = backgroundAudioDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        this.categoryEntityMapper = categoryEntityMapper
        cacheDelay = cacheDelayInMillis
        // Caches are primed at construction, so each instance starts its database observers
        // immediately.
        reset()
    }

    /**
     * Always returns true; a failure in mapping or insertion surfaces as an exception instead.
     */
    suspend fun insertAudios(data: List<BackgroundAudioDataModel>): Boolean {
        data.map {
            entityMapper.toEntity(it) as BackgroundAudioWithCategoryLocalAudioEntity
        }.also {
            backgroundAudioStore.insertAudioRows(it)
        }

        return true
    }

    /** Selects the category's audio at its index, with the given progress in milliseconds. */
    fun saveCurrentCategory(category: BackgroundAudioCategoryDataModel, progressInMillis: Long): Completable =
        rxCompletable { backgroundAudioStore.saveCurrentCategory(category.id, category.index, progressInMillis) }

    /** Stores the progress in milliseconds of the category's audio at its index. */
    fun savePlayedCategory(category: BackgroundAudioCategoryDataModel, progressInMillis: Long): Completable =
        rxCompletable { backgroundAudioStore.savePlayedCategory(category.id, category.index, progressInMillis) }

    fun observeMoments(): Flowable<List<BackgroundAudioDataModel>> {
        // The raw audio rows become models before the cache sees them.
        return audiosFlow().asFlowable().subscribeOn(Schedulers.io())
    }

    fun observeCategories(): Flowable<List<BackgroundAudioCategoryDataModel>> {
        // Re-emits whenever the background_audios_category table changes, because the query is
        // registered against that table name.
        return categoryFlow().asFlowable().subscribeOn(Schedulers.io())
    }

    fun categoryFlow(): Flow<List<BackgroundAudioCategoryDataModel>> =
        backgroundAudioStore.observeCategoryRows()
            .map { rows -> rows.map(categoryEntityMapper::toModel) }
            .distinctUntilChanged()

    fun observeDetails(): Flowable<Optional2<BackgroundAudioDataModel>> =
        detailsFlow().asFlowable().subscribeOn(Schedulers.io())

    /**
     * The selected audio (its details row marks it), or Empty when none is selected.
     */
    fun detailsFlow(): Flow<Optional2<BackgroundAudioDataModel>> =
        backgroundAudioStore.observeAudioRows()
            .map { rows ->
                rows.firstOrNull { it.backgroundAudioDetails.isCurrentlySelected }
                    ?.let { Success(entityMapper.toModel(it)) } ?: Empty
            }
            .distinctUntilChanged()

    private fun audiosFlow(): Flow<List<BackgroundAudioDataModel>> =
        backgroundAudioStore.observeAudioRows()
            .map { rows -> rows.map(entityMapper::toModel) }
            .distinctUntilChanged()

    /**
     * Both modes read through the cache, with the database's audios as the default when the cache
     * holds nothing.
     */
    fun observeAudios(): Flowable<*> = when (mode) {
        0 -> (dbCache as MeditationStore).getListOrDefault(BackgroundAudiosKey.INSTANCE, observeMoments())
        else -> ((dbCache as MeditationCache).getListOrDefault(BackgroundAudiosKey.INSTANCE, audiosFlow()) as Flow<Any>).asFlowable()
    }

    fun observeCategoryStream(): Flowable<*> = when (mode) {
        0 -> (dbCache as MeditationStore).getListOrDefault(BackgroundAudioCategoriesKey.INSTANCE, observeCategories())
        else -> ((dbCache as MeditationCache).getListOrDefault(BackgroundAudioCategoriesKey.INSTANCE, categoryFlow()) as Flow<Any>).asFlowable()
    }

    /** The audios whose file is downloaded. */
    fun observeFiles(): Flowable<List<BackgroundAudioDataModel>> =
        observeMoments().map { audios -> audios.filter { it.isDownloaded } }

    /** The audios that have a file to download. */
    fun observeAudioFiles(): Flowable<List<BackgroundAudioDataModel>> =
        observeMoments().map { audios -> audios.filter { it.fileId != null } }

    /**
     * Registers all three cache entries: categories and audios are cached with a 300 ms delay, and
     * the selected audio is cached as a single entity.
     */
    override fun reset() {
        when (mode) {
            0 -> {
                val store = dbCache as MeditationStore
                // The 300 ms value is passed directly; the cacheDelay field is not used here.
                store.cacheListWithDelay(BackgroundAudioCategoriesKey.INSTANCE, observeCategories(), 300L)
                store.cacheListWithDelay(BackgroundAudiosKey.INSTANCE, observeMoments(), 300L)
                store.cacheEntity(AudioListCacheKey, observeDetails())
            }
            else -> {
                val cache = dbCache as MeditationCache
                cache.cacheListWithDelay(BackgroundAudioCategoriesKey.INSTANCE, categoryFlow(), 300L)
                cache.cacheListWithDelay(BackgroundAudiosKey.INSTANCE, audiosFlow(), 300L)
                // In mode 1 an existing cached details entry is kept and the fresh query is only
                // the default.
                cache.cacheEntity(AudioListCacheKey, cache.getEntityOrDefault(AudioListCacheKey, detailsFlow()))
            }
        }
    }

    constructor(
        backgroundAudioDao: BackgroundAudioStore,
        dbCache: MeditationStore,
        entityMapper: BackgroundAudioDataModelEntityMapper,
        categoryEntityMapper: BackgroundAudioCategoryModelEntityMapper,
        cacheDelayInMillis: CacheDelayInMillisPrimitive
    ) {
        // Must mirror the other constructor field by field; reset relies on mode already being
        // set, so it stays the last call.
        mode = 0
        backgroundAudioStore = backgroundAudioDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        this.categoryEntityMapper = categoryEntityMapper
        cacheDelay = cacheDelayInMillis
        reset()
    }
}
