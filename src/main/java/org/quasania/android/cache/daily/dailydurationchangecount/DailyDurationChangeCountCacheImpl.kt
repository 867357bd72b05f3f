/*
 * Integer preference cache at version 4 that reads and writes the "daily_meditation_flag" key of
 * the injected RxPreferences and implements CacheContract.
 */
package org.quasania.android.cache.daily.dailydurationchangecount

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class DailyDurationChangeCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    key = "daily_meditation_flag",
    version = 4
), CacheContract {
    companion object
}
