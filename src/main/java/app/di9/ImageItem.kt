/*
 * A feed item that adds two image URLs and a nullable deep link to the common fields.
 */
package app.di9

data class ImageItem(
  val id: String,
  val title: String,
  val position: Int,
  val tab: FeedTab,
  val typeTag: String,
  val imageUrl: String,
  val imageTabletUrl: String,
  val deepLink: String?,
  val isActive: Boolean
) : FeedItem() {
  override fun id(): String = id
  override fun tab(): FeedTab = tab

  /**
   * Labelled Image; a null deep link prints as the text null.
   */
  override fun toString(): String =
    "Image(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, imageUrl=$imageUrl, " +
      "imageTabletUrl=$imageTabletUrl, deepLink=$deepLink, isActive=$isActive)"
}
