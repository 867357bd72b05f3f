/*
 * String preference cache at version 4 whose value is stored under the "next_randomized_daily_id"
 * key of the injected RxPreferences.
 */
package org.quasania.android.cache.daily

import app.cache7.CacheContract
import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class NextRandomizedZenmeTroIdCacheImpl(
    rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    key = "next_randomized_daily_id",
    version = 4
), CacheContract {
    companion object
}
