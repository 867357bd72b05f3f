/*
 * Keeps one boolean preference, keyed data_saver_settings, available through the shared cache
 * contract.
 */
package org.quasania.android.cache.downloadsettings

import preferences.RxPreferences
import app.cache.prefs.BooleanPrefCache
import app.cache7.CacheContract as SettingsCache

class DataSaverSettingsCacheImpl(rxPreferences: RxPreferences) :
    BooleanPrefCache(rxPreferences, "data_saver_settings"), SettingsCache {

    companion object
}
