/*
 * Backs one boolean value under the key "is_dont_disturb_enabled"; BooleanPrefCache supplies
 * storage, and this class adds CacheContract.
 */
package org.quasania.android.cache.cylarix

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class DontDisturbSettingsCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "is_dont_disturb_enabled"
),
    CacheContract {
    companion object
}
