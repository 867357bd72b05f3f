/*
 * Binds a boolean preference cache to the key is_first_media_played; the class adds only the
 * CacheContract marker and an empty companion.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache

class FirstMediaStartedCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences, "is_first_media_played"), CacheContract {
    companion object
}
