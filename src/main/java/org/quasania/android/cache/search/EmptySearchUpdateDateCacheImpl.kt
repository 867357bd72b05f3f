/*
 * Subclasses DatePrefCache, aliased as ModelPrefCache, passing only the preferences source and no
 * key string.
 */
package org.quasania.android.cache.search

import app.cache.prefs.DatePrefCache as ModelPrefCache
import preferences.RxPreferences as ContentUpdateSource

class EmptySearchUpdateDateCacheImpl(
    rxPreferences: ContentUpdateSource
) : ModelPrefCache(
    rxPreferences = rxPreferences
)
