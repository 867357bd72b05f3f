/*
 * Maps a PinnedItem to and from a JSON object with an id string and a type string. The type is
 * converted through PinnedItemType.safeValueOf on the way in and through its rawValue on the way
 * out.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PinnedItemType

public abstract class ItemAdapter : Adapter<PinnedItem> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("id", "type")

    @JvmStatic
    public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinnedItem {
      var id: String? = null
      var type: PinnedItemType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
          1 -> {
            // nextString is declared nullable, so !! asserts that a type value is present before
            // safeValueOf is called.
            val rawValue = reader.nextString()!!
            type = PinnedItemType.safeValueOf(rawValue)
          }
          else -> {
            // Both fields are required; if either name never appeared, its !! throws.
            return PinnedItem(
                id = id!!,
                type = type!!
            )
          }
        }
      }
    }

    @JvmStatic
    public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinnedItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      // Writes the raw string form rather than the enum constant's name.
      writer.value(value.type.rawValue)
    }
  }
}
