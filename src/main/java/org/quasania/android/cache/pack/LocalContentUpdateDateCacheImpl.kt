/*
 * Stores a date preference through DatePrefCache, unlike its boolean siblings, keyed by the
 * constant below and declared a CacheContract.
 */
package org.quasania.android.cache.pack

import app.cache.prefs.DatePrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class LocalContentUpdateDateCacheImpl(rxPreferences: ContentUpdateSource) :
    DatePrefCache(rxPreferences, LOCAL_CONTENT_UPDATE_DATE_KEY),
    CacheContract {
    companion object {
        const val LOCAL_CONTENT_UPDATE_DATE_KEY = "local_content_update_date"
    }
}
