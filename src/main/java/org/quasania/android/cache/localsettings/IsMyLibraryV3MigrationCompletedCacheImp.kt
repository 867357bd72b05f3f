/*
 * Keeps one boolean flag in RxPreferences under a fixed key; all of its reading and writing logic
 * comes from the inherited boolean preference cache.
 */
package org.quasania.android.cache.localsettings

import app.cache.prefs.BooleanPrefCache as BooleanPreferenceCache
import preferences.RxPreferences
import app.cache7.CacheContract as IsMyLibraryV3MigrationCompletedCache

class IsMyLibraryV3MigrationCompletedCacheImp(
    rxPreferences: RxPreferences,
) : BooleanPreferenceCache(rxPreferences, KEY), IsMyLibraryV3MigrationCompletedCache {
    companion object {
        private const val KEY = "is_my_library_v3_migration_completed"
    }
}
