package org.quasania.android.cache.downloadsettings

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import rxpreferences.ContentUpdateSource

class DailyDownloadSettingsCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        /**
         * Preference key for this flag; renaming it drops the saved setting.
         */
        private const val KEY = "download_settings"
    }
}
