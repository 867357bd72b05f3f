/*
 * Keeps the user-content-pointer list cached under UserContentPointersKey and offers reads and
 * writes of pointers. One class serves two back ends: the constructor picked fixes mode, and every
 * method branches on mode to use either coroutine flows with MeditationCache or Rx Flowables with
 * MeditationStore. Both constructors call reset last, so the cache is filled as soon as the
 * repository exists. Reads by parent id and pointer inserts follow the same split between suspend
 * blocks and Schedulers.io() callables.
 */
package app.cache2

import app.batch.FlowAdapter
import app.cache.query.IndexedFlow
import app.cache.query.PrileRaQuery
import app.cache.query.WidgetTabDao
import app.callback.SwitchCallback
import app.zenmetro.CacheKey.UserContentPointersKey
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.db.createFlow
import app.lifecycle.Resettable
import app.mapper.EntityMapper2
import io.reactivex.rxjava3.core.Completable
import app.rx.Flowable
import app.rx.MappedFlowable
import app.rx.Single
import app.rx.coroutines.SingleBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.single.SchedulerOperator
import app.rx.suspending.CompletableBuilder
import app.search.DispatchLambda
import executors.FlowableConverter
import flow.Flow2
import flow.FlowBuilder
import helpers.Helpers
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Mode and the runtime type of dbCache must agree; only the constructors set them, together.
 */
class PrileRaRepository : Resettable {
    // 0 when backed by the coroutine cache, 1 when backed by the Rx store.
    val mode: Int
    val prileRaDao: WidgetTabDao
    val entityMapper: EntityMapper2
    /**
     * Typed as Any because it holds either back end; methods cast it according to mode.
     */
    val dbCache: Any

    /**
     * reset runs after all fields are set, since it reads mode, prileRaDao and dbCache.
     */
    constructor(prileRaDao: WidgetTabDao, entityMapper: EntityMapper2, dbCache: MeditationStore) {
        this.mode = 1
        this.prileRaDao = prileRaDao
        this.entityMapper = entityMapper
        this.dbCache = dbCache
        reset()
    }

    constructor(prileRaDao: WidgetTabDao, entityMapper: EntityMapper2, dbCache: MeditationCache) {
        this.mode = 0
        this.prileRaDao = prileRaDao
        this.entityMapper = entityMapper
        this.dbCache = dbCache
        reset()
    }

    /**
     * Rx path: watches the user_content_pointer table, so the query reruns when that table
     * changes.
     */
    fun createPointersFlow(): Flowable<*> {
        val dao = this.prileRaDao
        val database = dao.database
        val pointers = createFlow(database, false, arrayOf("user_content_pointer"), PrileRaQuery(dao, 1))
        val indexedFlow = IndexedFlow(pointers, 29)
        val context = database.n()
        // The label string is passed through to Helpers.toObservable unchanged.
        val source = Helpers.toObservable(SwitchCallback(0, context, indexedFlow), "toFlowable(...)")
        // Query and mapping run on Schedulers.io() rather than the subscriber's thread.
        return MappedFlowable(source, DispatchLambda(16, this), 0).r().subscribeOn(Schedulers.io())
    }

    /**
     * Coroutine path over the same table and query type, adapted with this repository.
     */
    fun createPointersSource(): Flow2<*> {
        val dao = this.prileRaDao
        return FlowBuilder.build(
            FlowAdapter(
                createFlow(dao.database, false, arrayOf("user_content_pointer"), PrileRaQuery(dao, 0)),
                this, 29
            )
        )
    }

    /**
     * Mode 0 runs a suspend block; any other mode runs a callable on Schedulers.io().
     */
    fun getByParentId(parentId: String): Single<*> {
        return when (mode) {
            0 -> SingleBuilder.fromSuspend(EmptyCoroutineContext, ParentIdLoadBlock(this, parentId, null, 1))
            else -> SchedulerOperator(
                ParentIdCallable(this, parentId, 2),
                0
            ).subscribeOn(Schedulers.io())
        }
    }

    /**
     * The freshly built stream is passed as the default for getListOrDefault, so a missing cache
     * entry still yields a pointer stream.
     */
    fun loadPointers(): Flowable<*> {
        return when (mode) {
            0 -> FlowableConverter.toFlowable(
                (dbCache as MeditationCache).getListOrDefault(UserContentPointersKey, createPointersSource())
            )
            else -> (dbCache as MeditationStore).getListOrDefault(UserContentPointersKey, createPointersFlow())
        }
    }

    /**
     * Mode 0 defers the insert to a suspend block; otherwise EntityWriter runs on Schedulers.io()
     * and the Completable finishes when it returns.
     */
    fun insertPointers(userContentPointers: List<Any>): Completable {
        return when (mode) {
            0 -> CompletableBuilder.fromSuspend(
                EmptyCoroutineContext,
                PointerInsertBlock(this, userContentPointers, null, 1)
            )
            else -> Completable.fromCallable(EntityWriter(userContentPointers, this, 1)).subscribeOn(Schedulers.io())
        }
    }

    /**
     * Caches a newly built pointer stream under UserContentPointersKey; the constructors rely on
     * this call to set up the cache.
     */
    override fun reset() {
        when (mode) {
            0 -> (dbCache as MeditationCache).cacheList(UserContentPointersKey, createPointersSource())
            else -> (dbCache as MeditationStore).cacheList(UserContentPointersKey, createPointersFlow())
        }
    }
}
