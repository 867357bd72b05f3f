/*
 * Binds a boolean preference cache to is_local_settings_update_scheduled, a key that is distinct
 * from the ever-scheduled key used by the neighbouring cache.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache

class IsLocalSettingsUpdateScheduledCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences, "is_local_settings_update_scheduled"), CacheContract {
    companion object
}
