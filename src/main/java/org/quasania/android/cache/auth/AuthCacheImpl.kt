package org.quasania.android.cache.auth

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource
import preferences.RxPreferencesStore

class AuthCacheImpl(
    private val rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    key = "auth",
    version = 4
), CacheContract {

    companion object

    /**
     * Clears every entry in the underlying preferences store, not just the "auth" key.
     */
    override fun evictAll(): fw.a {
        val scheduler = ex.f_2.c
        // The cast throws ClassCastException if the injected source is not a RxPreferencesStore.
        return (rxPreferences as RxPreferencesStore).dataStore
            .b { preferences -> preferences.toMutablePreferences().apply { clear() } }
            .f(scheduler)
            .j(scheduler)
            .ignoreElement()
    }
}
