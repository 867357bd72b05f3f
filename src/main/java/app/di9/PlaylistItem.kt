/*
 * A feed item that adds a hash string to the common fields.
 */
package app.di9

data class PlaylistItem(
  val id: String,
  val title: String,
  val position: Int,
  val tab: FeedTab,
  val typeTag: String,
  val isActive: Boolean,
  val hash: String
) : FeedItem() {
  override fun id(): String = id
  override fun tab(): FeedTab = tab

  /**
   * Labelled Playlist, with the hash printed last.
   */
  override fun toString(): String =
    "Playlist(id=$id, title=$title, position=$position, tab=$tab, typeTag=$typeTag, isActive=$isActive, hash=$hash)"
}
