package org.quasania.android.cache.daily.dailylastmeditation

import preferences.RxPreferences
import m8.KeyValueCacheBase
import ra.SettingsCache

/**
 * Stores the date under the fixed preference key "last_daily_meditation_date".
 */
class LastZenmeTroDateCacheImpl(
    rxPreferences: RxPreferences,
) : KeyValueCacheBase<String>(rxPreferences, "last_daily_meditation_date"), SettingsCache {

    companion object
}
