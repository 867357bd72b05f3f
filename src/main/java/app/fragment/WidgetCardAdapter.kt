/*
 * Builds a CollectionRef from one JSON object. It reads __typename, then hands the same object to
 * CollectionFragmentAdapter for the fragment's fields. Reading depends on the reader being able to
 * rewind to the object's start. Writing puts __typename and the fragment's fields side by side in
 * one object, not nested.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object WidgetCardAdapter : Adapter<CollectionRef> {
  public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionRef {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object.
    reader.rewind()
    val collectionFragment = CollectionFragmentAdapter.read(reader, customScalarAdapters)
    // __typename is required: if it never appears, the !! throws after the fragment has already
    // been read.
    return CollectionRef(
      __typename = typename!!,
      collectionFragment = collectionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionRef,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CollectionFragmentAdapter.write(writer, customScalarAdapters, value.collectionFragment)
  }
}
