package app.cache2

import actions.RepositoryAction
import cache.CacheKey
import cache.DbCache
import cache.RxDbCache
import cache.RxDbCacheImpl
import completables.ActionCompletion
import dao.DaoFlow
import dao.QueryBlock
import dao.ReflectionDao
import dbflow.DbFlows
import flow.Flows
import flowops.MappingFlow
import kotlin.coroutines.EmptyCoroutineContext
import app.lifecycle.Resettable
import mapper.ViewEntityMapper
import operators.MapOperator
import publisher.FlowPublisher
import rxbridge.PririLio
import rxcoroutines.RxBuilders
import rxutil.RxInterop
import scheduling.SchedulerPool
import transforms.RepositoryTransform

/**
 * Keeps the stored reflections in a cache. With [mode] 0 the cache is a coroutine [DbCache],
 * with mode 1 an Rx [RxDbCache].
 */
class ReflectionCacheRepository : Resettable {

    /**
     * Selects the cache API: 0 means dbCache is a DbCache, any other value means it is cast to
     * RxDbCacheImpl. The casts below only hold if mode matches the constructor used.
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
        // Registers the source under REFLECTIONS at construction, so observe in
        // getCachedReflections finds a registered source.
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
     * Re-queries whenever the "reflection" table changes. distinct drops repeated emissions, and
     * the work is subscribed on the background scheduler.
     */
    fun queryReflectionFlow() = reflectionDao.db.let { db ->
        val rows = DaoFlow(DbFlows.createFlow(db, false, arrayOf("reflection"), QueryBlock(19)), 29)
        val context = db.coroutineContext()
        MapOperator(
            RxInterop.toFlowable(FlowPublisher(0, context, rows), "toFlowable(...)"),
            MapperFunction(RepositoryTransform(12, this), 5),
            0
        )
            .distinct()
            .subscribeOn(SchedulerPool.background)
    }

    fun fetchReflections() =
        Flows.adapt(
            MappingFlow(
                DbFlows.createFlow(reflectionDao.db, false, arrayOf("reflection"), QueryBlock(18)),
                this,
                24
            )
        )

    fun getCachedReflections() = when (mode) {
        0 -> PririLio.toStream((dbCache as DbCache).observe(CacheKey.REFLECTIONS, fetchReflections()))
        else -> (dbCache as RxDbCacheImpl).observe(CacheKey.REFLECTIONS, queryReflectionFlow())
    }

    /**
     * Mode 0 builds a coroutine completable. Other modes run the action on the background
     * scheduler.
     */
    fun saveReflections(reflections: ArrayList<*>) = when (mode) {
        0 -> RxBuilders.completable(EmptyCoroutineContext, ReflectionSaveTask(5, this, reflections, null))
        else -> ActionCompletion(RepositoryAction(21, this, reflections), 0)
            .subscribeOn(SchedulerPool.background)
    }

    /**
     * Registers the same key again with a fresh source flow, replacing what was registered before.
     */
    override fun reset() {
        when (mode) {
            0 -> (dbCache as DbCache).register(CacheKey.REFLECTIONS, fetchReflections())
            else -> (dbCache as RxDbCacheImpl).register(CacheKey.REFLECTIONS, queryReflectionFlow())
        }
    }
}
