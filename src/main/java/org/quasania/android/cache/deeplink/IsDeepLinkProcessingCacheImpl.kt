/*
 * Binds a boolean preference cache to the fixed key "is_processing_deep_link" by handing the
 * preferences source and key to BooleanPrefCache.
 */
package org.quasania.android.cache.deeplink

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsDeepLinkProcessingCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        private const val KEY = "is_processing_deep_link"
    }
}
