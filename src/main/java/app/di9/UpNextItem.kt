package app.di9

data class UpNextItem(
  override val id: String,
  val title: String,
  val position: Int,
  override val tab: FeedTab,
  val typeTag: String,
  val isActive: Boolean
) : FeedItem() {
  /**
   * Prints the "UpNext" tag with every constructor field.
   */
  override fun toString(): String =
    "UpNext(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, isActive=$isActive)"
}
