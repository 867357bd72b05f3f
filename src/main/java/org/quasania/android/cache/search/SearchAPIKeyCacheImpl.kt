package org.quasania.android.cache.search

import contract.CacheContract
import app.cache.prefs.StringPrefCache
import app.device.ContentUpdateSource

/**
 * The key "search_api_key" is the stored identity. Renaming it loses the value saved under the old
 * key.
 */
class SearchAPIKeyCacheImpl(
    rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    "search_api_key"
),
    CacheContract {
    companion object
}
