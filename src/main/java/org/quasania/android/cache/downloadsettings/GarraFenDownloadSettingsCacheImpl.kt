/*
 * Creates a boolean preference cache from the preferences source alone, giving BooleanPrefCache no
 * explicit key.
 */
package org.quasania.android.cache.downloadsettings

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class GarraFenDownloadSettingsCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences
)
