/*
 * Converts JSON to and from CollectionFragment through the companion's read and write, which share
 * FIELD_NAMES and use the same adapter for each field. read gathers fields into nullable locals in
 * whatever order selectName reports them, then builds the data class. write puts names and values
 * into an object that the caller has already opened, because it never calls beginObject itself.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


abstract class CollectionFragmentAdapter : Adapter<CollectionFragment> {
  companion object {
    /**
     * Positions in this list are the indexes that selectName returns and that read's when branches
     * match on, so reordering or inserting a name means renumbering those branches.
     */
    val FIELD_NAMES = listOf(
      "id",
      "title",
      "description",
      "image",
      "collection_items"
    )

    /**
     * A name that appears twice overwrites the earlier value. The loop stops as soon as selectName
     * returns an index outside 0 to 4.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CollectionFragment {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var image: Image2? = null
      var collectionItems: List<CollectionItem>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag makes ObjectAdapter buffer the image object for WidgetFragmentAdapter,
          // while each collection item below goes unbuffered to HashTypeCaptionAdapter.
          3 -> image = NullableAdapter(ObjectAdapter(WidgetFragmentAdapter,
              true)).fromJson(reader, customScalarAdapters)
          // Only the list itself may be null. Its entries pass through a non-nullable
          // ObjectAdapter.
          4 -> collectionItems =
              NullableAdapter(ListAdapter(ObjectAdapter(HashTypeCaptionAdapter,
              false))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and title are required: if either never appeared, !! throws NullPointerException, while
      // the other three stay null.
      return CollectionFragment(
        id = id!!,
        title = title!!,
        description = description,
        image = image,
        collectionItems = collectionItems
      )
    }

    /**
     * Writes the fields in FIELD_NAMES order through the same adapters read uses.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      NullableAdapter(ObjectAdapter(WidgetFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.image)
      writer.name("collection_items")
      NullableAdapter(ListAdapter(ObjectAdapter(HashTypeCaptionAdapter, false))).toJson(writer, customScalarAdapters, value.collectionItems)
    }
  }
}
