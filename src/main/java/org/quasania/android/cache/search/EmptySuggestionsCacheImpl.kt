/*
 * Binds the shared suggestions preference cache to its own fixed key, so these suggestions use an
 * entry distinct from the initial ones.
 */
package org.quasania.android.cache.search

import preferencecache.SuggestionsCache
import preferences.RxPreferences
import suggestions.EmptySuggestionsCache

class EmptySuggestionsCacheImpl(
    rxPreferences: RxPreferences,
) : SuggestionsCache(rxPreferences, KEY), EmptySuggestionsCache {
    companion object {
        private const val KEY = "empty_suggestions"
    }
}
