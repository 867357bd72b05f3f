/*
 * Extends PrefsListCache with String elements and CacheContract, passing only the preferences
 * source and no key string.
 */
package org.quasania.android.cache.search

import app.cache7.CacheContract
import app.cache.prefs.PrefsListCache
import preferences.RxPreferences as ContentUpdateSource

class SearchSuggestionsCacheImpl(
    rxPreferences: ContentUpdateSource
) : PrefsListCache<String>(
    rxPreferences = rxPreferences
),
    CacheContract {
    companion object
}
