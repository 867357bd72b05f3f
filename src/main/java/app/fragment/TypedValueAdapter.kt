/*
 * Converts a TagFragment to and from json: fromJson gathers id, type and value in any key order
 * and builds the fragment, while toJson writes the same three names with type as its raw string.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.TagType

/**
 * [TagFragment] adapter.
 *
 * Reads the fragment's `id`, `type` and `value` fields from json.
 */
object TypedValueAdapter : Adapter<TagFragment> {
  val RESPONSE_NAMES: List<String> = listOf("id", "type", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagFragment {
    var id: String? = null
    var type: TagType? = null
    var value: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // type is read as a raw string and converted with TagType.safeValueOf, the reverse of
          // writing rawValue in toJson.
          val rawValue_type =
              reader.nextString()!!

          type = TagType.safeValueOf(rawValue_type)
        }
        2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, and a missing key makes the matching !! throw.
    return TagFragment(
      id = id!!,
      type = type!!,
      value = value!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    writer.value(value.type.rawValue)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
