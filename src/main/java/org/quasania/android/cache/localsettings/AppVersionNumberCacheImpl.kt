/*
 * Wraps an integer preference cache bound to the key app_version_number, with the preference
 * source imported under the alias ContentUpdateSource.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract
import app.cache.prefs.IntPrefCache

class AppVersionNumberCacheImpl(
    rxPreferences: ContentUpdateSource,
) : IntPrefCache(rxPreferences, "app_version_number"), CacheContract {
    companion object
}
