/*
 * Reads and writes pack data made of a __typename plus fragment fields, all from one JSON object.
 * The __typename is read first, then the reader is rewound so PackCardAdapter can parse the same
 * object from its start.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PackWrapperAdapter : Adapter<PackData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PackData {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment fields are read from the same object again
    reader.rewind()
    val packFragment = PackCardAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws when the object had no __typename field, so PackData is built only from
    // typed objects.
    return PackData(
      __typename!!,
      packFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PackData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written into the same object right after __typename, not as a nested
    // object.
    PackCardAdapter.toJson(writer, customScalarAdapters, value.packFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
