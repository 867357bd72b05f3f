/*
 * Screen state holding a mapped view item, chosen when that item has sections.
 */
package profile.trends

data class LoadedTrendsState(
  val viewItem: TrendsViewItem,
  val showCustomizeSheet: Boolean,
) : ViewState() {

  override fun toString(): String =
    "Loaded(viewItem=$viewItem, showCustomizeSheet=$showCustomizeSheet)"
}
