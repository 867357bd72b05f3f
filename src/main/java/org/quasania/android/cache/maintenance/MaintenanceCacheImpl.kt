/*
 * Exposes one boolean preference via BooleanPrefCache, handing it the key constant below, and
 * declares the class a CacheContract.
 */
package org.quasania.android.cache.maintenance

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class MaintenanceCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, IS_MAINTENANCE_ENABLED_KEY),
    CacheContract {
    companion object {
        const val IS_MAINTENANCE_ENABLED_KEY = "is_maintenance_enabled"
    }
}
