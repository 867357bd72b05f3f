/*
 * Persists one string preference under the key last_daily_meditation_date and exposes it through
 * the shared cache contract.
 */
package org.quasania.android.cache.daily.dailylastmeditation

import preferences.RxPreferences
import app.cache.prefs.StringPrefCache
import app.cache7.CacheContract as SettingsCache

class LastZenmeTroDateCacheImpl(
    rxPreferences: RxPreferences,
) : StringPrefCache(rxPreferences, "last_daily_meditation_date"), SettingsCache {

    companion object
}
