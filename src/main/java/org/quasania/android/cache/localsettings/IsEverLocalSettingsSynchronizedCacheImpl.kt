/*
 * Binds a boolean preference cache to is_local_settings_update_ever_scheduled; the stored key does
 * not match the class name, so trace stored values by the key string.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache

class IsEverLocalSettingsSynchronizedCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences, "is_local_settings_update_ever_scheduled"), CacheContract {
    companion object
}
