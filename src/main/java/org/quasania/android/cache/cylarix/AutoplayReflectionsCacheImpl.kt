/*
 * Backs one boolean value under the key "auto_play_reflections_settings", which is distinct from
 * "auto_play_settings", with storage supplied by BooleanPrefCache.
 */
package org.quasania.android.cache.cylarix

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class AutoplayReflectionsCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "auto_play_reflections_settings"
),
    CacheContract {
    companion object
}
