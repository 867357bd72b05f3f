package org.quasania.android.cache.reminders

import app.cache.prefs.IntPrefCache
import rxprefs.ContentUpdateSource

/**
 * Passes no key, so the stored key comes from the IntPrefCache default instead.
 */
class MeditationReminderSkipCountCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences
)
