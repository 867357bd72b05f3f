/*
 * Stores one boolean preference under the "enabled_moment_or_reminders" key by passing
 * rxPreferences and KEY to BooleanPrefCache, and exposes it as a CacheContract.
 */
package org.quasania.android.cache.remoteNotifications

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class EnabledMomentCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        private const val KEY = "enabled_moment_or_reminders"
    }
}
