/*
 * Stores one boolean preference under the key displayed_unlock_alert and exposes it through the
 * shared cache contract.
 */
package org.quasania.android.cache.daily.dailyunlocksettings

import preferences.RxPreferences
import app.cache.prefs.BooleanPrefCache
import app.cache7.CacheContract as SettingsCache

class DailyUnlockSettingsCacheImpl(rxPreferences: RxPreferences) :
    BooleanPrefCache(rxPreferences, "displayed_unlock_alert"),
    SettingsCache {

    companion object
}
