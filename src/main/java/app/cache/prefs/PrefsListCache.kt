/*
 * Stores a list of strings as one preference value by joining it with a fixed separator, and reads
 * it back by splitting on that same separator. add writes the value, observe streams it through
 * parseDelimited, and evict deletes it. All three resolve the key with the same fallback, so they
 * address one entry. Each instance registers itself with CacheList when constructed.
 */
package app.cache.prefs

import app.cache3.CacheList
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import datasource.CacheContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import preferences.RxPreferences

abstract class PrefsListCache(
    private val rxPrefs: RxPreferences,
) : CacheContract<List<String>> {

    private val key: String = ""

    private val delimiters = "initial_suggestions"

    init {
        CacheList.register(this)
    }

    // An empty key falls back to the class name.
    override fun add(entity: List<String>): Completable =
        rxPrefs.storeValueWithKey(
            key = key.ifEmpty { this::class.java.simpleName },
            value = entity.joinToString(separator = delimiters),
        )

    override fun observe(): Flowable<Optional2<List<String>>> {
        return rxPrefs
            .observeValuePreference(
                key.ifEmpty { this@PrefsListCache::class.java.simpleName },
            )
            .map { it.parseDelimited() }
    }

    /**
     * A missing stored value becomes Empty; a present value becomes Success holding its parts
     * split on the separator.
     */
    private fun Optional2<String>.parseDelimited(): Optional2<List<String>> {
        return getOrNull()
            ?.split(delimiters)
            ?.let { Success(it) }
            ?: Empty
    }

    override fun evict(): Completable =
        rxPrefs.delete(key.ifEmpty { this@PrefsListCache::class.java.simpleName })
}
