/*
 * Holds one collection's text, optional image URL and its item list, which is empty by default.
 */
package app.entity

data class CollectionEntity(
  val id: String,
  val title: String,
  val description: String,
  val imageUrl: String?,
  val items: List<CollectionItemEntity> = emptyList()
)
