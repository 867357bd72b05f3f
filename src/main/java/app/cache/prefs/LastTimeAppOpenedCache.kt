package app.cache.prefs

import app.cache7.CacheContract
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import preferences.RxPreferences

/**
 * The time the app was last opened, as epoch milliseconds in the preferences (SaveTimestampUseCase
 * stores it; ObserveAuthStateUseCase reads any positive value as "opened before"). The subclass's
 * simple name is the key, as in the other preference caches.
 */
abstract class LastTimeAppOpenedCache(private val rxPreferences: RxPreferences) : CacheContract {

    private val storedKey: String by lazy { this::class.java.simpleName }

    override fun add(obj: Any?): Completable = rxPreferences.storeValueWithKey(storedKey, obj as Long)

    override fun observe(): Flowable<Optional2<Long>> = rxPreferences.observeLongPreference(storedKey)

    override fun isCached(): Single<Boolean> = Single.fromCallable { rxPreferences.contains(storedKey) }

    override fun evict(): Completable = rxPreferences.delete(storedKey)
}
