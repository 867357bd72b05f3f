package app.cache3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import app.cache7.CacheContract
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle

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
    private val cacheDataStore: DataStore<Any> by lazy { createDataStore(fileName) }

    final override fun add(entity: Any?): Completable = set(entity!!)

    final override fun evict(): Completable = remove()

    /**
     * Only the first emitted value is checked, so this reports the state at subscription time.
     */
    final override fun isCached(): Single<Boolean> = observe().firstOrError().map { it != Optional2.Empty }

    private fun createDataStore(fileNameValue: String): DataStore<Any> {
        // An empty name falls back to the subclass name, for example "UserCache.pb"; two instances
        // of one subclass then share a file.
        val name: String = if (fileNameValue.isEmpty()) "${this::class.java.simpleName}.pb" else fileNameValue
        // A corrupted file is replaced by the serializer's default value
        return DataStoreFactory.create(
            serializer = serializer,
            corruptionHandler = ReplaceFileCorruptionHandler { serializer.defaultValue },
        ) { context.dataStoreFile(name) }
    }

    private fun Any?.toOptional(): Any {
        // Null and the default value both map to Empty, which is why remove writes the default.
        return if (this == serializer.defaultValue || this == null) Optional2.Empty
        else Optional2.Success(this)
    }

    /**
     * Writing the default value is how an entry is erased; observe then reports Empty.
     */
    private fun defaultValue(): ValueProvider = ValueProvider(serializer.defaultValue)

    private fun updateDataAsync(transform: ValueProvider): Single<Any> =
        rxSingle { cacheDataStore.updateData { current -> transform.apply(current).blockingGet() } }

    /**
     * Sets the current cache value to [entity]. If an entry already exists, [entity] will overwrite the existing value.
     *
     * @param entity object to add to the cache
     */
    open fun set(entity: Any): Completable = updateDataAsync(ValueProvider(entity))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .ignoreElement()

    /**
     * Removes the current entry from the cache by writing the serializer's default value.
     */
    open fun remove(): Completable = updateDataAsync(defaultValue())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .ignoreElement()

    /**
     * Observes the cache entry.
     *
     * @return flow of cache values, which contain [Optional2.Empty] if the cache entry does not exist
     */
    override fun observe(): Flowable<Any> = cacheDataStore.data
        .map { it.toOptional() }
        .asFlowable()
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
