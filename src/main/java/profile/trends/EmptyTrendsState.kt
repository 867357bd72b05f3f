/*
 * Screen state with no trend sections, holding only the customize toggles and the sheet visibility
 * flag.
 */
package profile.trends

data class EmptyTrendsState(
  val showCustomizeSheet: Boolean,
  val customizeItems: List<TrendToggleViewItem>,
) : ViewState() {

  override fun toString(): String =
    "Empty(showCustomizeSheet=$showCustomizeSheet, customizeItems=$customizeItems)"
}
