package app.cache.prefs

import app.cache7.CacheContract
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import preferences.RxPreferences

/**
 * One Boolean kept in the preferences. Without a key the subclass's simple name is the key; a
 * version other than 0 is added to the key, so a new version starts from no value.
 */
abstract class BooleanPrefCache(
    private val rxPreferences: RxPreferences,
    key: String? = null,
    version: Int = 0,
) : CacheContract {

    private val storedKey: String by lazy {
        val name = key.orEmpty().ifEmpty { this::class.java.simpleName }
        if (version == 0) name else "${name}_v$version"
    }

    override fun add(obj: Any?): Completable = rxPreferences.storeValueWithKey(storedKey, obj as Boolean)

    override fun observe(): Flowable<Optional2<Boolean>> = rxPreferences.observeBooleanPreference(storedKey)

    override fun isCached(): Single<Boolean> = Single.fromCallable { rxPreferences.contains(storedKey) }

    override fun evict(): Completable = rxPreferences.delete(storedKey)
}
