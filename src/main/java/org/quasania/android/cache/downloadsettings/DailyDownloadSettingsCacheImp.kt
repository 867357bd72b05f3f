/*
 * Provides DailyCache through an RxPreferencesSettingsCache named "download_settings", so its
 * behaviour comes from that base.
 */
package org.quasania.android.cache.downloadsettings

import Y9.RxPreferencesSettingsCache
import hc.DailyCache
import preferences.RxPreferences

class DailyDownloadSettingsCacheImp(
    rxPreferences: RxPreferences,
) : RxPreferencesSettingsCache(rxPreferences, "download_settings"), DailyCache {

    companion object
}
