package app.fragment

import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader

/**
 * Holds the read logic in the companion; the class itself declares no members.
 */
abstract class CollectionFragmentAdapter : Adapter<CollectionFragment> {
  companion object {
    val FIELD_NAMES = listOf(
      "id",
      "title",
      "description",
      "image",
      "collection_items"
    )

    /**
     * Requires id and title; description, image and collection_items may be absent or null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CollectionFragment {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var image: Image2? = null
      var collectionItems: List<Any?>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image is parsed inline with WidgetFragmentAdapter, so its fields share the image
          // object.
          3 -> image = Adapters.nullable(Adapters.obj(WidgetFragmentAdapter,
              true)).fromJson(reader, customScalarAdapters)
          // A null list stays null; it is not turned into an empty list.
          4 -> collectionItems =
              Adapters.nullable(Adapters.list(Adapters.obj(HashTypeCaptionAdapter,
              false))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if id or title never appeared.
      return CollectionFragment(
        id = id!!,
        title = title!!,
        description = description,
        image = image,
        collectionItems = collectionItems
      )
    }
  }
}
