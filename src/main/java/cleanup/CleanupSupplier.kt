package cleanup

import app.cache3.CacheHolder
import app.cache3.CacheList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Supplier

/**
 * Deferred clean-up chosen by [kind]; kind 27 evicts every cache registered in the holder's cache
 * list (StartupTasks, after the auth cache is evicted).
 */
class CleanupSupplier(private val kind: Int, private val target: Any) : Supplier<CompletableSource> {
    override fun get(): CompletableSource = when (kind) {
        27 -> Completable.merge(((target as CacheHolder).cacheList as CacheList).registered.map { it.evict() })
        else -> throw IllegalArgumentException("No clean-up of kind $kind")
    }
}
