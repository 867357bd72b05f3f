/*
 * Stores a date in RxPreferences under one fixed key, and exposes it through the imported cache
 * contract for home configuration updates.
 */
package org.quasania.android.cache.homewidget

import app.cache7.CacheContract as HomeConfigurationUpdateDateCache
import app.cache.prefs.DatePrefCache as RxPreferenceCache
import preferences.RxPreferences

class LocalHomeConfigurationUpdateDateCacheImpl(
    rxPreferences: RxPreferences,
) : RxPreferenceCache(rxPreferences, KEY), HomeConfigurationUpdateDateCache {
    companion object {
        private const val KEY = "local_home_configuration_update_date"
    }
}
