package org.quasania.android.cache.experiment

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxpreferences.ContentUpdateSource

class ExperimentDisabledCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        /**
         * Preference key for the flag; renaming it loses the stored value.
         */
        private const val KEY = "are_all_experiments_disabled_cache"
    }
}
