/*
 * Holds one date preference under the "reflection_expiry_date" key; ModelPrefCache is
 * DatePrefCache imported under another name, so the stored value is a date.
 */
package org.quasania.android.cache.reflection

import app.cache7.CacheContract
import app.cache.prefs.DatePrefCache as ModelPrefCache
import preferences.RxPreferences as ContentUpdateSource

class ReflectionExpiryDateCacheImpl(
    rxPreferences: ContentUpdateSource
) : ModelPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        private const val KEY = "reflection_expiry_date"
    }
}
