/*
 * Binds a boolean preference cache to is_practice_minutes_abbreviated_user_stats, which is
 * separate from the total-minutes and showing-abbreviated-stats keys, so each flag is stored
 * independently.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache

class IsPracticeMinutesAbbreviatedCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences, "is_practice_minutes_abbreviated_user_stats"), CacheContract {
    companion object
}
