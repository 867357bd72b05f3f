/*
 * Provides DailyCache through an RxPreferencesCache named "daily_meditation_flag"; all of its
 * behaviour comes from that base class.
 */
package org.quasania.android.cache.daily.dailydurationchangecount

import Y9.RxPreferencesCache
import hc.DailyCache
import preferences.RxPreferences

class DailyDurationChangeCountCacheImp(
    rxPreferences: RxPreferences
) : RxPreferencesCache(rxPreferences, "daily_meditation_flag"), DailyCache {

    companion object
}
