/*
 * One customize switch: its stats tab, display title, on state and test id.
 */
package profile.trends

import app.calendar.StatsTab

data class TrendToggleViewItem(
  val type: StatsTab,
  val title: String,
  val isActive: Boolean,
  val testId: String,
)
