/*
 * Backs one string value under the key "search_api_key", with storage supplied by StringPrefCache
 * and CacheContract implemented alongside.
 */
package org.quasania.android.cache.search

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class SearchAPIKeyCacheImpl(
    rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    "search_api_key"
),
    CacheContract {
    companion object
}
