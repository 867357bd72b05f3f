/*
 * Integer preference cache kept under the "add_session_time" key at version 4, read and written
 * through the injected RxPreferences.
 */
package org.quasania.android.cache.addsession

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class AddSessionTimeCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    key = "add_session_time",
    version = 4
), CacheContract {
    companion object
}
