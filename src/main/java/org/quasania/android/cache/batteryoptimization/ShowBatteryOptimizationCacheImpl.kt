/*
 * Boolean preference cache stored under the "show_battery_optimization_dialog" key at version 4,
 * backed by the injected RxPreferences and exposed as a CacheContract.
 */
package org.quasania.android.cache.batteryoptimization

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class ShowBatteryOptimizationCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    key = "show_battery_optimization_dialog",
    version = 4
), CacheContract {
    companion object
}
