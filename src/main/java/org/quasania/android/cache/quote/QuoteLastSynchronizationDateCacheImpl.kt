package org.quasania.android.cache.quote

import contract.CacheContract
import app.cache.prefs.ModelPrefCache
import rxprefs.ContentUpdateSource

class QuoteLastSynchronizationDateCacheImpl(
    rxPreferences: ContentUpdateSource
) : ModelPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        /**
         * Stored preference key; changing it orphans the saved synchronization date, so it reads
         * as never synchronized.
         */
        private const val KEY = "quote_last_synchronization_date"
    }
}
