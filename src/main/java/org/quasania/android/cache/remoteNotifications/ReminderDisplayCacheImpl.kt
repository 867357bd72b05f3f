/*
 * Exposes one RxPreferences-backed preference, stored under the
 * displayed_allow_notifications_dialog key, also typed as a SettingsCache.
 */
package org.quasania.android.cache.remoteNotifications

import preferencecache.RxPreferenceCache
import preferences.RxPreferences
import settingscache.SettingsCache

class ReminderDisplayCacheImpl(
  rxPreferences: RxPreferences
) : RxPreferenceCache(rxPreferences, Key), SettingsCache {

  companion object {
    const val Key = "displayed_allow_notifications_dialog"
  }
}
