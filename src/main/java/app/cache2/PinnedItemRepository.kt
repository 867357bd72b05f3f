package app.cache2

import dbcache.DbCacheKey
import dbcache.FlowDbCache
import dbcache.RxDbCache
import dbcache.RxDbCacheImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import app.mapper.EntityMapper2
import preload.Preloadable
import query.PinnedItemQueryBlock
import query.QueryFlow
import query.RecommendedPinnedItemDao
import query.UserPinnedItemDao

/**
 * variant is fixed by which constructor runs: the RxDbCache constructor sets 1, the FlowDbCache
 * constructor sets 0, and every method branches on it to cast dbCache.
 */
class PinnedItemRepository : Preloadable {
    // 0: coroutine Flow based cache, 1: Rx based cache.
    val variant: Int
    val userPinnedItemDao: UserPinnedItemDao
    val recommendedPinnedItemDao: RecommendedPinnedItemDao
    val dbCache: Any
    val userPinnedEntityMapper: EntityMapper2
    val recommendedPinnedEntityMapper: EntityMapper2

    constructor(
        userPinnedItemDao: UserPinnedItemDao,
        recommendedPinnedItemDao: RecommendedPinnedItemDao,
        dbCache: RxDbCache,
        userPinnedEntityMapper: EntityMapper2,
        recommendedPinnedEntityMapper: EntityMapper2,
    ) {
        variant = 1
        this.userPinnedItemDao = userPinnedItemDao
        this.recommendedPinnedItemDao = recommendedPinnedItemDao
        this.dbCache = dbCache
        this.userPinnedEntityMapper = userPinnedEntityMapper
        this.recommendedPinnedEntityMapper = recommendedPinnedEntityMapper
        // preload runs last, after every field is assigned, because it reads the DAO, mappers and
        // dbCache.
        preload()
    }

    fun createPinnedItemsFlow(): qw.k0_2 {
        val db = userPinnedItemDao.db
        // The query observes only the user_pinned_item table, so changes to other tables do not
        // retrigger it.
        val tableNames = arrayOf("user_pinned_item")
        val block = PinnedItemQueryBlock(16)
        val query = p4.e_2.n(db, false, tableNames, block)
        val queryFlow = QueryFlow(query, 29)
        val context = db.n()
        val flowable: io.reactivex.rxjava3.core.Flowable = f4.d_2.e(a10.e_2(0, context, queryFlow), "toFlowable(...)")
        val mapping = PinnedItemsMapping(this, 0)
        val function = RxFunctionAdapter(mapping, 0)
        // Results are mapped through PinnedItemsMapping on the same scheduler used by
        // savePinnedItems in the Rx variant.
        return flowable.map(function).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    fun userPinnedItemsFlow(): Flow<*> {
        val query = p4.e_2.n(userPinnedItemDao.db, false, arrayOf("user_pinned_item"), PinnedItemQueryBlock(15))
        return u00.m.n(MappedPinnedItemsFlow(query, this, 1))
    }

    fun observePinnedItems(): io.reactivex.rxjava3.core.Flowable {
        when (variant) {
            // Falls back to a fresh userPinnedItemsFlow when nothing is cached under
            // USER_PINNED_ITEMS.
            0 -> return fr.b_2.r((dbCache as FlowDbCache).getListOrDefault(DbCacheKey.USER_PINNED_ITEMS, userPinnedItemsFlow()))
            else -> {
                val cache = dbCache as RxDbCache
                // A new flowable is built on each call as the default for the cache lookup.
                val flowable = createPinnedItemsFlow()
                return (cache as RxDbCacheImpl).getListOrDefault(DbCacheKey.USER_PINNED_ITEMS, flowable)
            }
        }
    }

    fun savePinnedItems(items: List<*>): io.reactivex.rxjava3.core.Completable {
        when (variant) {
            0 -> {
                // The Flow variant wraps the write in a coroutine task with an empty context; the
                // Rx variant runs an action on a scheduler.
                val task = ItemsWriteTask(this, items, null, 1)
                return eh.a.b0(EmptyCoroutineContext, task)
            }
            else -> {
                val action = ItemsWriteAction(this, items, 1)
                return io.reactivex.rxjava3.core.Completable.defer(action).p(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }
    }

    // Registers the user pinned items source in the database cache.
    override fun preload() {
        when (variant) {
            0 -> {
                (dbCache as FlowDbCache).put(DbCacheKey.USER_PINNED_ITEMS, userPinnedItemsFlow())
                return
            }
            else -> {
                val cache = dbCache as RxDbCache
                val flowable = createPinnedItemsFlow()
                (cache as RxDbCacheImpl).put(DbCacheKey.USER_PINNED_ITEMS, flowable)
                return
            }
        }
    }

    constructor(
        userPinnedItemDao: UserPinnedItemDao,
        recommendedPinnedItemDao: RecommendedPinnedItemDao,
        dbCache: FlowDbCache,
        userPinnedEntityMapper: EntityMapper2,
        recommendedPinnedEntityMapper: EntityMapper2,
    ) {
        variant = 0
        this.userPinnedItemDao = userPinnedItemDao
        this.recommendedPinnedItemDao = recommendedPinnedItemDao
        this.dbCache = dbCache
        this.userPinnedEntityMapper = userPinnedEntityMapper
        this.recommendedPinnedEntityMapper = recommendedPinnedEntityMapper
        preload()
    }
}
