package org.quasania.android.cache.downloadsettings

import preferences.RxPreferences
import m8.RxPreferenceCache
import ra.SettingsCache

/**
 * A Boolean stored under the preference key "data_saver_settings".
 */
class DataSaverSettingsCacheImpl(rxPreferences: RxPreferences) :
    RxPreferenceCache<Boolean>(rxPreferences, "data_saver_settings"), SettingsCache {

    companion object
}
