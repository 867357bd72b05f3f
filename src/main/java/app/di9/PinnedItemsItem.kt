/*
 * A feed item carrying only the common fields, returned through the id and tab overrides.
 */
package app.di9

data class PinnedItemsItem(
  val id: String,
  val title: String,
  val position: Int,
  val tab: FeedTab,
  val typeTag: String,
  val isActive: Boolean
) : FeedItem() {
  override fun id(): String = id
  override fun tab(): FeedTab = tab

  /**
   * Output is labelled PinnedItems.
   */
  override fun toString(): String =
    "PinnedItems(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, isActive=$isActive)"
}
