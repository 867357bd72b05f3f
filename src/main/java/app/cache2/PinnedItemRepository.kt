/*
 * Exposes the user's pinned items from a DAO as mapped models, read through a database cache that
 * is either coroutine Flow based or Rx based. Each constructor fixes the cache kind in variant and
 * then calls preload, which registers the mapped DAO source under UserPinnedItemsKey.INSTANCE.
 * observePinnedItems later reads the cache under that same key and passes a matching source as the
 * default. Saves and removals go straight to the DAO as Completables and do not touch the cache
 * here.
 */
package app.cache2

import app.entity.UserPinnedItemEntity
import app.mapping5.DataMapper
import app.zenmetro.MeditationCache as FlowDbCache
import app.zenmetro.MeditationStore as RxDbCacheImpl
import app.zenmetro.Tagged as RxDbCache
import app.zenmetro.UserPinnedItemsKey
import dao.UserPinnedItemDao
import dao.UserPinnedItemDao as RecommendedPinnedItemDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable
import pinneditems.UserPinnedItemDataModel
import preload.Preloadable

class PinnedItemRepository : Preloadable {
    // 0: coroutine Flow based cache, 1: Rx based cache.
    val variant: Int
    val userPinnedItemDao: UserPinnedItemDao
    val recommendedPinnedItemDao: RecommendedPinnedItemDao
    /**
     * Held as Any because its type depends on the constructor used; every method casts it by
     * variant, so variant and dbCache must stay paired the way the constructors set them.
     */
    val dbCache: Any
    val userPinnedEntityMapper: DataMapper<Any, Any>
    val recommendedPinnedEntityMapper: DataMapper<Any, Any>

    /**
     * Rx cache constructor: variant is set to 1 before preload runs, since preload picks its cast
     * by variant.
     */
    constructor(
        userPinnedItemDao: UserPinnedItemDao,
        recommendedPinnedItemDao: RecommendedPinnedItemDao,
        dbCache: RxDbCache,
        userPinnedEntityMapper: DataMapper<Any, Any>,
        recommendedPinnedEntityMapper: DataMapper<Any, Any>,
    ) {
        variant = 1
        this.userPinnedItemDao = userPinnedItemDao
        this.recommendedPinnedItemDao = recommendedPinnedItemDao
        this.dbCache = dbCache
        this.userPinnedEntityMapper = userPinnedEntityMapper
        this.recommendedPinnedEntityMapper = recommendedPinnedEntityMapper
        // Called last, after every field is assigned, because preload reads dbCache, the DAO and
        // the mapper.
        preload()
    }

    /**
     * Rx source: distinctUntilChanged drops a DAO emission equal to the previous list, and
     * subscribeOn moves the upstream subscription onto the io scheduler.
     */
    fun createPinnedItemsFlow(): Flowable<List<UserPinnedItemDataModel>> =
        userPinnedItemsFlow().asFlowable()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    /**
     * Each DAO emission is mapped row by row with toModel, so an empty row list yields an empty
     * model list; a mapper result of another type fails the cast when that list is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    fun userPinnedItemsFlow(): Flow<List<UserPinnedItemDataModel>> =
        userPinnedItemDao.observeUserPinnedItems().map { rows ->
            rows.map { userPinnedEntityMapper.toModel(it) as UserPinnedItemDataModel }
        }

    @Suppress("UNCHECKED_CAST")
    fun observePinnedItems(): Flowable<List<UserPinnedItemDataModel>> {
        // Both branches read UserPinnedItemsKey.INSTANCE, the key preload registered; the variant
        // 1 branch builds a fresh Rx source on each call to pass as the default.
        when (variant) {
            0 -> return ((dbCache as FlowDbCache).getListOrDefault(UserPinnedItemsKey.INSTANCE, userPinnedItemsFlow()) as Flow<Any>)
                .asFlowable() as Flowable<List<UserPinnedItemDataModel>>
            else -> {
                val flowable = createPinnedItemsFlow()
                return (dbCache as RxDbCacheImpl).getListOrDefault(UserPinnedItemsKey.INSTANCE, flowable)
                    as Flowable<List<UserPinnedItemDataModel>>
            }
        }
    }

    fun savePinnedItems(items: List<*>): Completable {
        // The stored items are replaced by the given ones, mapped to their rows.
        val save = rxCompletable {
            // A null item throws NullPointerException at the !!, which fails the Completable when
            // it is subscribed rather than when savePinnedItems is called.
            userPinnedItemDao.replaceUserPinnedItems(items.map { userPinnedEntityMapper.toEntity(it!!) as UserPinnedItemEntity })
        }
        // Only the Rx variant adds subscribeOn with the io scheduler; variant 0 returns the
        // Completable as built.
        return when (variant) {
            0 -> save
            else -> save.subscribeOn(Schedulers.io())
        }
    }

    /**
     * Deletes by the models' ids, and unlike the Rx variant of savePinnedItems, no subscribeOn is
     * added in either variant.
     */
    fun removePinnedItems(items: List<UserPinnedItemDataModel>): Completable =
        rxCompletable { userPinnedItemDao.deleteUserPinnedItems(items.map { it.id }) }

    // Registers the user pinned items source in the database cache.
    override fun preload() {
        when (variant) {
            0 -> {
                (dbCache as FlowDbCache).cacheList(UserPinnedItemsKey.INSTANCE, userPinnedItemsFlow())
                return
            }
            else -> {
                val flowable = createPinnedItemsFlow()
                (dbCache as RxDbCacheImpl).cacheList(UserPinnedItemsKey.INSTANCE, flowable)
                return
            }
        }
    }

    /**
     * Flow cache constructor: the same steps as the Rx one, but variant 0 makes preload and
     * observePinnedItems use the Flow cache casts.
     */
    constructor(
        userPinnedItemDao: UserPinnedItemDao,
        recommendedPinnedItemDao: RecommendedPinnedItemDao,
        dbCache: FlowDbCache,
        userPinnedEntityMapper: DataMapper<Any, Any>,
        recommendedPinnedEntityMapper: DataMapper<Any, Any>,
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
