/*
 * Backs one integer value under the key "timer_duration" via IntPrefCache, and implements
 * CacheContract alongside the empty companion object.
 */
package org.quasania.android.cache.timersettings

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class TimerDurationSettingsCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    "timer_duration"
),
    CacheContract {
    companion object
}
