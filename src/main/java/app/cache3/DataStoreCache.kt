package app.cache3

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.rxjava2.RxDataStore
import androidx.datastore.rxjava2.RxDataStoreBuilder
import app.cache7.CacheContract
import app.util.optional.Optional2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.schedulers.Schedulers

/**
 * Cache implementation backed by the DataStore library. A stored value equal to the serializer's default value
 * counts as no entry.
 */
abstract class DataStoreCache @JvmOverloads constructor(
    private val context: Context,
    private val serializer: Serializer<Any>,
    private val fileName: String = ""
) : CacheContract {

    /**
     * Lazy so the file is only created on first access, after subclass construction finishes.
     */
    private val cacheDataStore: RxDataStore<Any> by lazy { createDataStore(fileName) }

    final override fun add(entity: Any): Completable = set(entity)

    final override fun evict(): Completable = remove()

    /**
     * Only the first emitted value is checked, so this reports the state at subscription time.
     */
    final override fun isCached(): Single<Boolean> = observe().firstOrError().map { it != Optional2.Empty }

    private fun createDataStore(fileNameValue: String): RxDataStore<Any> {
        // An empty name falls back to the subclass name, for example "UserCache.pb"; two instances
        // of one subclass then share a file.
        val name: String = if (fileNameValue.isEmpty()) "${this::class.java.simpleName}.pb" else fileNameValue
        // A corrupted file is replaced by the serializer's default value
        return RxDataStoreBuilder(context, name, serializer)
            .setCorruptionHandler(ReplaceFileCorruptionHandler { serializer.defaultValue })
            .build()
    }

    private fun Any?.toOptional(): Any {
        // Null and the default value both map to Empty, which is why remove writes the default.
        return if (this == serializer.defaultValue || this == null) Optional2.Empty
        else Optional2.Success(this)
    }

    /**
     * Writing the default value is how an entry is erased; observe then reports Empty.
     */
    private fun defaultValue(): Function<Any, Single<Any>> {
        return Function { Single.just(serializer.defaultValue) }
    }

    /**
     * Sets the current cache value to [entity]. If an entry already exists, [entity] will overwrite the existing value.
     *
     * @param entity object to add to the cache
     */
    open fun set(entity: Any): Completable = cacheDataStore.updateDataAsync(ValueProvider(entity))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .ignoreElement()

    /**
     * Removes the current entry from the cache by writing the serializer's default value.
     */
    open fun remove(): Completable = cacheDataStore.updateDataAsync(defaultValue())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .ignoreElement()

    /**
     * Observes the cache entry.
     *
     * @return flow of cache values, which contain [Optional2.Empty] if the cache entry does not exist
     */
    override fun observe(): Flowable<Any> = cacheDataStore.data()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { it.toOptional() }
}
