package org.quasania.android.cache.deeplink

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxpreferences.ContentUpdateSource

class IsDeepLinkProcessingCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        /**
         * Preference key for the processing flag; renaming it loses the stored flag.
         */
        private const val KEY = "is_processing_deep_link"
    }
}
