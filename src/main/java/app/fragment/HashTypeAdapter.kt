/*
 * Reads and writes Item as a JSON object with a required hash string and a type enum carried as
 * its raw string. fromJson accepts the two names in either order and stops on any other index from
 * selectName.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ItemType

public object HashTypeAdapter : Adapter<Item> {
  public val RESPONSE_NAMES: List<String> = listOf("hash", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Item {
    var hash: String? = null
    var type: ItemType? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val rawValue = reader.nextString()!!
          // Any raw value that matches no ItemType rawValue maps to UNKNOWN__, so new server
          // values still parse.
          type = ItemType.values().firstOrNull { it.rawValue == rawValue }
              ?: ItemType.UNKNOWN__
        }
        else -> break@loop
      }
    }

    // Both fields are required; if either is missing, its !! throws a NullPointerException here.
    return Item(
        hash = hash!!,
        type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Item,
  ) {
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
