/*
 * Bundles the toggle list before and after customizing, plus two screen flags.
 */
package profile.trends

data class DismissCustomize(
  val initialItems: List<TrendToggleViewItem>,
  val finalItems: List<TrendToggleViewItem>,
  val ephemeralTextVisible: Boolean,
  val isEmptyState: Boolean,
) : CacheOwner()
