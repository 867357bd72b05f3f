/*
 * Reads and writes `RecommendedPinnedItem` JSON through a companion object, so the adapter is
 * reached by the class name `RecommendedPinnedItemAdapter` itself. `hash` and `id` pass through
 * `StringAdapter`. `type` travels as a raw string: it is turned into a `PinnedItemType` on read
 * and taken from `rawValue` on write. All three fields are required on read.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PinnedItemType

public abstract class RecommendedPinnedItemAdapter {
  public companion object : Adapter<RecommendedPinnedItem> {
    private val RESPONSE_NAMES: List<String> = listOf("hash", "id", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedPinnedItem {
      var hash_1: String? = null
      var id_1: String? = null
      var type_1: PinnedItemType? = null

      // Names may come in any order. The index from `selectName` picks which variable gets the
      // value, and any other result ends the scan.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hash_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id_1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> {
            // The `!!` rejects a null result from `nextString` for the type field.
            val rawValue_1 = reader.nextString()!!
            type_1 = PinnedItemType.safeValueOf(rawValue_1)
          }

          else -> break
        }
      }

      // Any of the three names missing from the object leaves its variable null, and the matching
      // `!!` throws.
      return RecommendedPinnedItem(
        hash = hash_1!!,
        id = id_1!!,
        type = type_1!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedPinnedItem,
    ) {
      writer.name("hash")
      StringAdapter.toJson(writer, customScalarAdapters, value.hash)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      // `type` is written as its `rawValue` string, the same form `fromJson` reads back.
      writer.value(value.type.rawValue)
    }
  }
}
