/*
 * Binds the shared suggestions preference cache to a key different from the empty-suggestions one,
 * so the two lists use distinct entries.
 */
package org.quasania.android.cache.search

import preferencecache.SuggestionsCache
import preferences.RxPreferences
import suggestions.InitialSuggestionsCache

class InitialSuggestionsCacheImpl(
    rxPreferences: RxPreferences,
) : SuggestionsCache(rxPreferences, KEY), InitialSuggestionsCache {
    companion object {
        private const val KEY = "initial_suggestions"
    }
}
