/*
 * Stores one integer preference under the "notification_mismatch_count" key by passing
 * rxPreferences and KEY to IntPrefCache, and exposes it as a CacheContract.
 */
package org.quasania.android.cache.remoteNotifications

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class NotificationMismatchWarningCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        private const val KEY = "notification_mismatch_count"
    }
}
