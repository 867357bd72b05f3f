/*
 * Stores one string preference under the "push_token" key by handing rxPreferences and KEY to
 * StringPrefCache, and exposes it as a CacheContract.
 */
package org.quasania.android.cache.pushtoken

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class PushTokenCacheImpl(
    rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        private const val KEY = "push_token"
    }
}
