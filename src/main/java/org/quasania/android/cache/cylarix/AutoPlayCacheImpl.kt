/*
 * Backs one boolean value under the key "auto_play_settings"; BooleanPrefCache supplies the
 * storage and this class adds CacheContract.
 */
package org.quasania.android.cache.cylarix

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class AutoPlayCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "auto_play_settings"
),
    CacheContract {
    companion object
}
