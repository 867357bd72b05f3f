/*
 * A feed item carrying only the common fields, returned through the id and tab overrides.
 */
package app.di9

data class DownloadsItem(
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
   * Output is labelled Downloads, not DownloadsItem.
   */
  override fun toString(): String =
    "Downloads(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, isActive=$isActive)"
}
