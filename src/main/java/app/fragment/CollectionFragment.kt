/*
 * Holds one collection as read by CollectionFragmentAdapter; toString labels collectionItems as
 * collection_items, the same name the JSON uses.
 */
package app.fragment

data class CollectionFragment(
  val id: String,
  val title: String,
  val description: String?,
  val image: Image2?,
  val collectionItems: List<CollectionItem>?,
) {
  override fun toString(): String = "CollectionFragment(" +
      "id=$id, " +
      "title=$title, " +
      "description=$description, " +
      "image=$image, " +
      "collection_items=$collectionItems" +
      ")"
}
