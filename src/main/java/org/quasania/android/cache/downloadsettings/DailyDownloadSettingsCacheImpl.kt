/*
 * Binds a boolean preference cache to the fixed key "download_settings" by handing the preferences
 * source and that key to BooleanPrefCache.
 */
package org.quasania.android.cache.downloadsettings

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class DailyDownloadSettingsCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        private const val KEY = "download_settings"
    }
}
