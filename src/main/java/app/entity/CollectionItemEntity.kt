/*
 * Describes one item that refers to its collection through collectionId, with a kind, a position
 * and a caption.
 */
package app.entity

data class CollectionItemEntity(
  val id: String,
  val collectionId: String,
  val type: CollectionKind,
  val position: Int,
  val caption: String
)
