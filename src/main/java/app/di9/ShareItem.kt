/*
 * A feed item that adds five nullable fields to the common ones, any of which may be absent.
 */
package app.di9

data class ShareItem(
  val id: String,
  val title: String,
  val position: Int,
  val tab: FeedTab,
  val typeTag: String,
  val subtitle: String?,
  val imageUrl: String?,
  val backgroundImageLightUrl: String?,
  val backgroundImageDarkUrl: String?,
  val ctaText: String?,
  val isActive: Boolean
) : FeedItem() {
  override fun id(): String = id
  override fun tab(): FeedTab = tab

  /**
   * Labelled Share; every nullable field is printed, showing null where absent, so the output
   * keeps one shape.
   */
  override fun toString(): String =
    "Share(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, subtitle=$subtitle, " +
      "imageUrl=$imageUrl, backgroundImageLightUrl=$backgroundImageLightUrl, " +
      "backgroundImageDarkUrl=$backgroundImageDarkUrl, ctaText=$ctaText, isActive=$isActive)"
}
