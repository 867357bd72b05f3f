/*
 * Stores one integer preference under the "system_notification_permission_presented_count" key by
 * passing rxPreferences and KEY to IntPrefCache, and exposes it as a CacheContract.
 */
package org.quasania.android.cache.remoteNotifications

import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class SystemNotificationPermissionPresentedCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        /**
         * Private, so no other class can refer to this key through this constant.
         */
        private const val KEY = "system_notification_permission_presented_count"
    }
}
