/*
 * Wraps a DataStoreCache and converts through an EntityMapper: add maps a model to an entity
 * before storing, and observe maps store output back to models. Evict and isCached go straight to
 * the store.
 */
package app.cache3

import app.cache7.CacheContract
import app.mapping5.EntityMapper
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Suppress("UNCHECKED_CAST")
abstract class RxCache(private val rxProtoDataStore: DataStoreCache, mapper: EntityMapper<*, *>) : CacheContract {
    /**
     * Unchecked cast so the wildcard mapper accepts and returns Any.
     */
    private val mapper = mapper as EntityMapper<Any, Any>

    init {
        // Each construction adds its store to the global CacheList, and repeats that are equal
        // under the set's rules are dropped.
        CacheList.register(rxProtoDataStore)
    }

    /**
     * DataStoreCache.add applies !! to the mapped entity, so a null from toEntity throws when add
     * is called.
     */
    final override fun add(t: Any): Completable = rxProtoDataStore.add(mapper.toEntity(t))

    final override fun evict(): Completable = rxProtoDataStore.remove()

    final override fun isCached(): Single<Boolean> = rxProtoDataStore.isCached()

    /**
     * Empty and present markers from the store pass through mapper.mapToModel as well.
     */
    final override fun observe(): Flowable<Any> = rxProtoDataStore.observe().map { mapper.mapToModel(it as Optional2<Any>) }
}
