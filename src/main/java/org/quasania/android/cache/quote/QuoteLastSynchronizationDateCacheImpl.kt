/*
 * Keeps one date preference under a fixed key by passing rxPreferences and KEY to DatePrefCache,
 * which supplies all reads and writes.
 */
package org.quasania.android.cache.quote

import app.cache7.CacheContract
import app.cache.prefs.DatePrefCache
import preferences.RxPreferences as ContentUpdateSource

class QuoteLastSynchronizationDateCacheImpl(
    rxPreferences: ContentUpdateSource
) : DatePrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        /**
         * Private, so no other class can refer to this key through this constant.
         */
        private const val KEY = "quote_last_synchronization_date"
    }
}
