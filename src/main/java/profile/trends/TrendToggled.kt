/*
 * Records a stats tab and whether it was switched on or off.
 */
package profile.trends

import app.calendar.StatsTab

data class TrendToggled(
  val type: StatsTab,
  val active: Boolean,
) : CacheOwner()
