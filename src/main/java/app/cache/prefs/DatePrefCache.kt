package app.cache.prefs

import app.cache7.CacheContract
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant
import preferences.RxPreferences

/**
 * One point in time kept in the preferences, as its ISO-8601 text. Without a key the subclass's
 * simple name is the key, as in the other preference caches.
 */
abstract class DatePrefCache(
    private val rxPreferences: RxPreferences,
    key: String? = null,
) : CacheContract {

    private val storedKey: String by lazy { key.orEmpty().ifEmpty { this::class.java.simpleName } }

    override fun add(obj: Any?): Completable = rxPreferences.storeValueWithKey(storedKey, (obj as Instant).toString())

    override fun observe(): Flowable<Optional2<Instant>> = rxPreferences.observeValuePreference(storedKey)
        .map { stored -> stored.getOrNull()?.let { Optional2.Success(Instant.parse(it)) } ?: Optional2.Empty }

    override fun isCached(): Single<Boolean> = Single.fromCallable { rxPreferences.contains(storedKey) }

    override fun evict(): Completable = rxPreferences.delete(storedKey)
}
