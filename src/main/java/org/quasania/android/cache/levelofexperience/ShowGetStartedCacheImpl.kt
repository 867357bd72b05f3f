/*
 * Keeps one boolean preference, keyed show_get_started, available through the shared cache
 * contract.
 */
package org.quasania.android.cache.levelofexperience

import preferences.RxPreferences
import app.cache.prefs.BooleanPrefCache
import app.cache7.CacheContract as SettingsCache

class ShowGetStartedCacheImpl(rxPreferences: RxPreferences) :
    BooleanPrefCache(rxPreferences, "show_get_started"), SettingsCache {

    companion object
}
