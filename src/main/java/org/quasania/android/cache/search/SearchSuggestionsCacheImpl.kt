package org.quasania.android.cache.search

import contract.CacheContract
import app.cache.prefs.PrefsListCache
import app.device.ContentUpdateSource

/**
 * Holds a list of String suggestions in preferences. It passes no key, so whatever PrefsListCache
 * does by default applies.
 */
class SearchSuggestionsCacheImpl(
    rxPreferences: ContentUpdateSource
) : PrefsListCache<String>(
    rxPreferences = rxPreferences
),
    CacheContract {
    companion object
}
