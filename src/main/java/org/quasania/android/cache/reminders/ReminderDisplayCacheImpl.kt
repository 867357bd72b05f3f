package org.quasania.android.cache.reminders

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxprefs.ContentUpdateSource

class ReminderDisplayCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    key = KEY
), CacheContract {
    companion object {
        /**
         * Stored key, spelled differently from the class name; changing it resets the displayed
         * flag for existing installs.
         */
        private const val KEY = "displayed_allow_notifications_dialog"
    }
}
