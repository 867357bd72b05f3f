/*
 * Wraps an IntPrefCache over rxPreferences and passes no key, leaving the key to IntPrefCache.
 */
package org.quasania.android.cache.reminders

import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class MeditationReminderSkipCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences
)
