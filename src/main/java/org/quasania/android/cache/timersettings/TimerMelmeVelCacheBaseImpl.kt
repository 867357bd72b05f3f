/*
 * Backs one string value under the key "timer_interval" via StringPrefCache; unlike
 * TimerDurationSettingsCacheImpl, it skips CacheContract.
 */
package org.quasania.android.cache.timersettings

import app.cache.prefs.StringPrefCache
import preferences.RxPreferences as ContentUpdateSource

class TimerMelmeVelCacheBaseImpl(
    rxPreferences: ContentUpdateSource
) : StringPrefCache(
    rxPreferences = rxPreferences,
    "timer_interval"
) {
    companion object
}
