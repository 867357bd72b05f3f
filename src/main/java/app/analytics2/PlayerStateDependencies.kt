/*
 * Groups the player state cache, its data mapper and the battery-optimization cache; actionType 0
 * of DeferredActionCallable adds flags to the last of these.
 */
package app.analytics2

import app.mapping5.DataMapper
import app.player.mapping.PlayerStateCache
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl

class PlayerStateDependencies(
    val playerStateCache: PlayerStateCache,
    val playerStateDataMapper: DataMapper<Any, Any>,
    val shouldShowBatteryOptimizationCache: ShowBatteryOptimizationCacheImpl,
)
