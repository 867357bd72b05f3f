/*
 * Exposes stored reflections as an Rx Flowable of view models, backed by one of two cache kinds
 * chosen by which constructor is called. The DAO stream is mapped to models, and construction
 * registers it under ReflectionsKey through reset. It is then read back through the cache with a
 * fresh DAO stream as the default argument. Saving maps models back to entities and replaces the
 * stored rows.
 */
package app.cache2

import app.content6.ReflectionItemDataModel
import app.zenmetro.MeditationCache as DbCache
import app.zenmetro.MeditationStore as RxDbCacheImpl
import app.zenmetro.ReflectionsKey
import app.zenmetro.Tagged as RxDbCache
import dao.ReflectionDao
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import app.lifecycle.Resettable
import app.mapper7.LanguageMapper as ViewEntityMapper

/**
 * Keeps the stored reflections in a cache. With [mode] 0 the cache is a coroutine [DbCache],
 * with mode 1 an Rx [RxDbCache].
 */
class ReflectionCacheRepository : Resettable {

    /**
     * Set only by the constructors: 0 for the coroutine cache and 1 for the Rx cache. Every method
     * branches on it to cast dbCache.
     */
    val mode: Int
    val reflectionDao: ReflectionDao
    val dbCache: Any
    val viewEntityMapper: ViewEntityMapper

    constructor(
        reflectionDao: ReflectionDao,
        dbCache: RxDbCache,
        viewEntityMapper: ViewEntityMapper
    ) {
        mode = 1
        this.reflectionDao = reflectionDao
        this.dbCache = dbCache
        this.viewEntityMapper = viewEntityMapper
        // Called last, after all fields are set, because reset reads dbCache and builds the DAO
        // flow through reflectionDao and viewEntityMapper.
        reset()
    }

    constructor(
        reflectionDao: ReflectionDao,
        dbCache: DbCache,
        viewEntityMapper: ViewEntityMapper
    ) {
        mode = 0
        this.reflectionDao = reflectionDao
        this.dbCache = dbCache
        this.viewEntityMapper = viewEntityMapper
        reset()
    }

    /**
     * Re-queries whenever the "reflection" table changes. distinctUntilChanged drops consecutive
     * repeated emissions, and the work is subscribed on the background scheduler.
     */
    fun queryReflectionFlow(): Flowable<List<ReflectionItemDataModel>> =
        fetchReflections()
            .asFlowable()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * The flow is cold, so the DAO is observed only once it is collected. Each emitted row list is
     * mapped element by element into a new model list.
     */
    fun fetchReflections(): Flow<List<ReflectionItemDataModel>> =
        reflectionDao.observeReflections().map { rows -> rows.map(viewEntityMapper::toModel) }

    @Suppress("UNCHECKED_CAST")
    fun getCachedReflections(): Flowable<List<ReflectionItemDataModel>> = when (mode) {
        // The coroutine cache returns a Flow, which is converted to a Flowable, while the Rx cache
        // already returns one. Both receive a fresh DAO stream as the default argument.
        0 -> ((dbCache as DbCache).getListOrDefault(ReflectionsKey.INSTANCE, fetchReflections()) as Flow<Any>).asFlowable()
        else -> (dbCache as RxDbCacheImpl).getListOrDefault(ReflectionsKey.INSTANCE, queryReflectionFlow())
    } as Flowable<List<ReflectionItemDataModel>>

    fun saveReflections(reflections: ArrayList<*>) = rxCompletable {
        // Every element must be a ReflectionItemDataModel. A failed cast happens inside the
        // completable and surfaces as its error. Nothing runs until the completable is subscribed.
        reflectionDao.replaceReflections(reflections.map { viewEntityMapper.toEntity(it as ReflectionItemDataModel) })
    }.let { save ->
        when (mode) {
            // Mode 0 returns the completable unchanged, and mode 1 subscribes it on the io
            // scheduler.
            0 -> save
            else -> save.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Registers the key with a fresh source flow; a source registered before is kept.
     */
    override fun reset() {
        when (mode) {
            0 -> (dbCache as DbCache).cacheList(ReflectionsKey.INSTANCE, fetchReflections())
            else -> (dbCache as RxDbCacheImpl).cacheList(ReflectionsKey.INSTANCE, queryReflectionFlow())
        }
    }
}
