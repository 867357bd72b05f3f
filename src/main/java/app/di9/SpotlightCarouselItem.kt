/*
 * A feed item that holds a list of SpotlightCarouselItemModel entries beside the common fields.
 */
package app.di9

/**
 * items is a mutable ArrayList, so changing its contents later changes equals and hashCode.
 */
data class SpotlightCarouselItem(val id: String,
                                 val title: String,
                                 val position: Int,
                                 val tab: FeedTab,
                                 val typeTag: String,
                                 val items: ArrayList<SpotlightCarouselItemModel>,
                                 val isActive: Boolean) : FeedItem() {
  override fun id(): String = id
  override fun tab(): FeedTab = tab

  /**
   * items prints each element's own toString.
   */
  override fun toString(): String =
    "SpotlightCarousel(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, items=$items, " +
      "isActive=$isActive)"
}
