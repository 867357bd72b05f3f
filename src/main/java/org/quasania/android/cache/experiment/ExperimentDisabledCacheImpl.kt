/*
 * Binds a boolean preference cache to the fixed key "are_all_experiments_disabled_cache" by
 * handing the preferences source and key to BooleanPrefCache.
 */
package org.quasania.android.cache.experiment

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class ExperimentDisabledCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        private const val KEY = "are_all_experiments_disabled_cache"
    }
}
