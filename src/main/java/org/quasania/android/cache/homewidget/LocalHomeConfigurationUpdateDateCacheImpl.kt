package org.quasania.android.cache.homewidget

import homeconfiguration.HomeConfigurationUpdateDateCache
import preferencecache.RxPreferenceCache
import preferences.RxPreferences

/**
 * Persists under a fixed preference key; renaming KEY orphans any date already stored.
 */
class LocalHomeConfigurationUpdateDateCacheImpl(
    rxPreferences: RxPreferences,
) : RxPreferenceCache(rxPreferences, KEY), HomeConfigurationUpdateDateCache {
    companion object {
        private const val KEY = "local_home_configuration_update_date"
    }
}
