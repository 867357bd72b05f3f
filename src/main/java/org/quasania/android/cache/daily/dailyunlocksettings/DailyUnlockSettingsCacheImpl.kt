package org.quasania.android.cache.daily.dailyunlocksettings

import preferences.RxPreferences
import m8.RxPreferenceCache
import ra.SettingsCache

/**
 * The key "displayed_unlock_alert" differs from the class name, so keep it when renaming.
 */
class DailyUnlockSettingsCacheImpl(rxPreferences: RxPreferences) :
    RxPreferenceCache<Boolean>(rxPreferences, "displayed_unlock_alert"),
    SettingsCache {

    companion object
}
