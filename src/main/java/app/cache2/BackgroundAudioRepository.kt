package app.cache2

import android.os.Build
import app.backgroundaudio2.BackgroundAudioDataModel
import app.batch.FlowAdapter
import app.cache.query.AudioLookupCoroutine
import app.cache.query.BackgroundAudioStore
import app.database.queries.BackgroundQueryFunction
import app.cache.query.IndexedFlow
import app.cache.query.IndexedSourceFlow
import app.zenmetro.AudioListCacheKey
import app.zenmetro.BackgroundAudioCategoriesKey
import app.zenmetro.BackgroundAudiosKey
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.database.queries.StatementBlock
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.lifecycle.Resettable
import app.mapper7.BackgroundAudioCategoryModelEntityMapper
import app.mapper7.BackgroundAudioDataModelEntityMapper
import app.navigation3.FunctionAdapter
import app.playback.session.ArgAdapter

internal class BackgroundAudioRepository : Resettable {

    // 0: flows cached through MeditationStore, 1: flowables cached through MeditationCache
    private val mode: Int
    private val backgroundAudioStore: BackgroundAudioStore
    private val dbCache: Any
    private val entityMapper: BackgroundAudioDataModelEntityMapper
    private val categoryEntityMapper: BackgroundAudioCategoryModelEntityMapper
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

    fun observeMoments(): qw.k0_2 {
        val audios = backgroundAudioStore.observeAudios()
        // Mapping variant 3 of AudioListMapping turns the raw audio rows into models before the
        // cache sees them.
        return audios.map(MappingFunction(AudioListMapping(this, 3), 3)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    fun observeCategories(): qw.k0_2 {
        val db = backgroundAudioStore.database
        val tables = arrayOf("background_audios_category")
        val flow = p4.e_2.n(db, false, tables, StatementBlock(15))
        // Re-emits whenever the background_audios_category table changes, because the query is
        // registered against that table name.
        val categories = f4.d_2.e(a10.e_2(0, db.n(), IndexedFlow(flow, 29)), "toFlowable(...)")
        return categories.map(MappingFunction(AudioListMapping(this, 4), 4)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    fun categoryFlow(): u00.h_2 {
        val flow = p4.e_2.n(
            backgroundAudioStore.database,
            false,
            arrayOf("background_audios_category"),
            StatementBlock(13)
        )
        return u00.m.n(MappedAudioFlow(flow, this, 1))
    }

    fun observeDetails(): qw.k0_2 {
        val dao = backgroundAudioStore
        val db = dao.database
        val tables = arrayOf("background_audios_details")
        val flow = p4.e_2.n(db, false, tables, StatementBlock(17))
        val details = f4.d_2.e(a10.e_2(0, db.n(), IndexedFlow(flow, 29)), "toFlowable(...)")
        // Each details emission is followed by a lookup through the store before mapping, so two
        // mappings run in sequence.
        val lookedUp = details.J(ArgAdapter(BackgroundQueryFunction(dao, 0), 8))
        val mapped = lookedUp.map(ArgAdapter(StatementBlock(12), 9))
        return mapped.map(MappingFunction(AudioListMapping(this, 2), 2)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    fun detailsFlow(): u00.h_2 {
        val dao = backgroundAudioStore
        val lookup = u00.m.z(
            p4.e_2.n(dao.database, false, arrayOf("background_audios_details"), StatementBlock(14)),
            AudioLookupCoroutine(null, dao, 0)
        )
        return u00.m.n(FlowAdapter(IndexedSourceFlow(lookup, 0), this, 4))
    }

    /**
     * Mode 0 reads through MeditationStore with a coroutine flow fallback; mode 1 falls back to
     * the flowable from observeMoments when the cache holds nothing.
     */
    fun observeAudios(): io.reactivex.rxjava3.core.Flowable = when (mode) {
        0 -> {
            val store = dbCache as MeditationStore
            val dao = backgroundAudioStore
            val flow = p4.e_2.n(
                dao.database,
                false,
                arrayOf("background_audios", "background_audios_details", "background_audios_category", "file"),
                StatementBlock(dao, 28)
            )
            fr.b_2.r(store.rxUpWithDefault(BackgroundAudiosKey, u00.m.n(MappedAudioFlow(flow, this, 0))))
        }
        else -> (dbCache as MeditationCache).getListOrDefault(BackgroundAudiosKey, observeMoments())
    }

    fun observeCategoryStream(): io.reactivex.rxjava3.core.Flowable = when (mode) {
        0 -> fr.b_2.r((dbCache as MeditationStore).rxUpWithDefault(BackgroundAudioCategoriesKey, categoryFlow()))
        else -> (dbCache as MeditationCache).getListOrDefault(BackgroundAudioCategoriesKey, observeCategories())
    }

    fun observeFiles(): io.reactivex.rxjava3.core.Flowable = when (mode) {
        0 -> {
            val dao = backgroundAudioStore
            // Releases newer than Q use a different query function and table order than Q and
            // older; both branches must stay in step with the matching branch of the other mode.
            val flow = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                p4.e_2.n(
                    dao.database,
                    false,
                    arrayOf("background_audios_details", "background_audios", "background_audios_category", "file"),
                    BackgroundQueryFunction(dao, 6)
                )
            } else {
                p4.e_2.n(
                    dao.database,
                    false,
                    arrayOf("background_audios", "background_audios_details", "background_audios_category", "file"),
                    BackgroundQueryFunction(dao, 4)
                )
            }
            fr.b_2.r(u00.m.n(MappedAudioFlow(flow, this, 2)))
        }
        else -> {
            val dao = backgroundAudioStore
            val files = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val db = dao.database
                val tables = arrayOf("background_audios_details", "background_audios", "background_audios_category", "file")
                val flow = p4.e_2.n(db, false, tables, BackgroundQueryFunction(dao, 3))
                f4.d_2.e(a10.e_2(0, db.n(), IndexedFlow(flow, 29)), "toFlowable(...)")
            } else {
                val db = dao.database
                val tables = arrayOf("background_audios", "background_audios_details", "background_audios_category", "file")
                val flow = p4.e_2.n(db, false, tables, BackgroundQueryFunction(dao, 7))
                f4.d_2.e(a10.e_2(0, db.n(), IndexedFlow(flow, 29)), "toFlowable(...)")
            }
            files.map(FunctionAdapter(AudioListMapping(this, 0), 28)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }
    }

    fun observeAudioFiles(): io.reactivex.rxjava3.core.Flowable = when (mode) {
        0 -> {
            val dao = backgroundAudioStore
            val flow = p4.e_2.n(
                dao.database,
                false,
                arrayOf("background_audios", "background_audios_details", "background_audios_category", "file"),
                BackgroundQueryFunction(dao, 5)
            )
            fr.b_2.r(u00.m.n(MappedAudioFlow(flow, this, 3)))
        }
        else -> {
            val dao = backgroundAudioStore
            val db = dao.database
            val tables = arrayOf("background_audios", "background_audios_details", "background_audios_category", "file")
            val flow = p4.e_2.n(db, false, tables, BackgroundQueryFunction(dao, 2))
            val files = f4.d_2.e(a10.e_2(0, db.n(), IndexedFlow(flow, 29)), "toFlowable(...)")
            files.map(FunctionAdapter(AudioListMapping(this, 1), 29)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }
    }

    /**
     * Rebuilds all three cache entries: categories and audios are cached with a 300 ms delay, and
     * details are cached as a single entity.
     */
    override fun reset() {
        when (mode) {
            0 -> {
                val store = dbCache as MeditationStore
                val categories = categoryFlow()
                // The 300 ms value is passed directly; the cacheDelay field is not used here.
                store.cacheListWithDelay(BackgroundAudioCategoriesKey, categories, 300L)
                val dao = backgroundAudioStore
                val flow = p4.e_2.n(
                    dao.database,
                    false,
                    arrayOf("background_audios", "background_audios_details", "background_audios_category", "file"),
                    StatementBlock(dao, 28)
                )
                val audios = u00.m.n(MappedAudioFlow(flow, this, 0))
                store.cacheListWithDelay(BackgroundAudiosKey, audios, 300L)
                store.cacheEntity(AudioListCacheKey, detailsFlow())
            }
            else -> {
                val cache = dbCache as MeditationCache
                val categories = observeCategories()
                cache.cacheListWithDelay(BackgroundAudioCategoriesKey, categories, 300L)
                cache.cacheListWithDelay(BackgroundAudiosKey, observeMoments(), 300L)
                val details = observeDetails()
                // In mode 1 an existing cached details entry is kept and the fresh query is only
                // the default, unlike mode 0 which always replaces it with detailsFlow.
                cache.cacheEntity(AudioListCacheKey, cache.getEntityOrDefault(AudioListCacheKey, details))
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
