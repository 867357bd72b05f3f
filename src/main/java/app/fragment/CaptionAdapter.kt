/*
 * Converts an Item2 to and from a JSON object that has a required hash and an optional caption.
 * toJson writes both names in RESPONSE_NAMES order, while fromJson accepts them in any order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object CaptionAdapter : Adapter<Item2> {
  val RESPONSE_NAMES: List<String> = listOf(
      "hash",
      "caption"
  )


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Item2
  ) {
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)}

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Item2 {
    var hash: String? = null
    var caption: String? = null
    // If a key appears twice, the later value overwrites the earlier one. The loop ends when
    // selectName returns an index that has no branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing hash makes the `!!` throw NullPointerException, while a missing caption just stays
    // null.
    return Item2(hash = hash!!, caption = caption)}
}
