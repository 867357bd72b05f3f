/*
 * Backs one integer value under the key "downloaded_sessions_count"; IntPrefCache supplies
 * storage, and the class adds CacheContract.
 */
package org.quasania.android.cache.smartdownload

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class DownloadedSessionsCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    "downloaded_sessions_count"
),
    CacheContract {
    companion object
}
