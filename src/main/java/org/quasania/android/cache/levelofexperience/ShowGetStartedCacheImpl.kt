package org.quasania.android.cache.levelofexperience

import preferences.RxPreferences
import m8.RxPreferenceCache
import ra.SettingsCache

/**
 * A Boolean stored under the preference key "show_get_started".
 */
class ShowGetStartedCacheImpl(rxPreferences: RxPreferences) :
    RxPreferenceCache<Boolean>(rxPreferences, "show_get_started"), SettingsCache {

    companion object
}
