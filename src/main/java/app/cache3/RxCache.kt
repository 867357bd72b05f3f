package app.cache3

import app.cache7.CacheContract
import app.model4.EntityMapper
import io.reactivex.Completable
import io.reactivex.Flowable

abstract class RxCache(private val rxProtoDataStore: DataStoreCache, private val mapper: EntityMapper) : CacheContract {
    init {
        // Registers the underlying store, not this wrapper, so the registry sees the store.
        CacheList.register(rxProtoDataStore)
    }

    final override fun add(t: Any): Completable = rxProtoDataStore.add(mapper.map(t))

    final override fun evict(): Completable = rxProtoDataStore.remove()

    /**
     * Empty and present markers from the store pass through mapper.reverse as well.
     */
    final override fun observe(): Flowable<Any> = rxProtoDataStore.observe().map { mapper.reverse(it) }
}
