package org.quasania.android.cache.batteryoptimization

import cachecontract.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.ContentUpdateSource

/**
 * Boolean preference under "show_battery_optimization_dialog". Changing key or version loses
 * stored choices.
 */
class ShowBatteryOptimizationCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    key = "show_battery_optimization_dialog",
    version = 4
), CacheContract {
    companion object
}
