/*
 * Wraps a single DailyDurationChangeCountCacheImpl instance and exposes it as a read-only
 * property.
 */
package app.cache.daily

import org.quasania.android.cache.daily.dailydurationchangecount.DailyDurationChangeCountCacheImpl

class DailyDurationChangeCountCacheHolder(
    val dailyDurationChangeCountCache: DailyDurationChangeCountCacheImpl,
)
