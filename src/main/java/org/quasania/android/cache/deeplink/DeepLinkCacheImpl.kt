/*
 * Binds a string preference cache to the fixed key "deep_link", passing the injected preferences
 * source to StringPrefCache.
 */
package org.quasania.android.cache.deeplink

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class DeepLinkCacheImpl(rxPreferences: ContentUpdateSource) :
    StringPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        private const val KEY = "deep_link"
    }
}
