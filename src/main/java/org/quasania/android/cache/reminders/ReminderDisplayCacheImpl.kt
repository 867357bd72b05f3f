/*
 * Stores one boolean preference under the "displayed_allow_notifications_dialog" key by passing
 * rxPreferences and KEY to BooleanPrefCache, and exposes it as a CacheContract.
 */
package org.quasania.android.cache.reminders

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class ReminderDisplayCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        private const val KEY = "displayed_allow_notifications_dialog"
    }
}
