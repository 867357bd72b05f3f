/*
 * Mapped screen content: sections, optional ephemeral text and customize toggles.
 */
package profile.trends

data class TrendsViewItem(
  val ephemeralText: String?,
  val items: List<PackDataStore>,
  val customizeItems: List<TrendToggleViewItem>,
)
