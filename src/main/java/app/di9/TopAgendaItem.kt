package app.di9

data class TopAgendaItem(
  override val id: String,
  val title: String,
  val position: Int,
  override val tab: FeedTab,
  val typeTag: String,
  val isActive: Boolean
) : FeedItem() {
  /**
   * Prints the "TopAgenda" tag with every constructor field.
   */
  override fun toString(): String =
    "TopAgenda(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, isActive=$isActive)"
}
