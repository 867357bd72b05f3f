/*
 * String preference cache under the "auth" key at version 4, with an extra evictAll that clears
 * the shared preference store.
 */
package org.quasania.android.cache.auth

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthCacheImpl(
    private val rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    key = "auth",
    version = 4
), CacheContract {

    companion object

    /**
     * Calls clear() on the whole injected preferences object, not only on this key. The clear is
     * subscribed on Schedulers.io(), and its completion is delivered on the same io scheduler.
     */
    fun evictAll(): Completable {
        val scheduler = Schedulers.io()
        return rxPreferences.clear()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }
}
