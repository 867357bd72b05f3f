/*
 * Converts a PlaylistFragment to and from JSON across ten fields. UrlAdapter3 handles the image
 * and HashTypeAdapter handles each entry of items. fromJson fills one local per field as names
 * arrive and builds the fragment when selectName finds no further listed field. toJson writes the
 * same keys in RESPONSE_NAMES order and does not open or close the object itself. Timestamps go
 * through ScalarAdapter.valueAdapter in both directions.
 */
package app.fragment

import kotlinx.datetime.Instant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.PlaylistType
import app.scalar.ScalarAdapter

/**
 * Reads and writes a PlaylistFragment by field name; RESPONSE_NAMES order fixes the index each
 * branch of the read loop handles, so reordering the list without renumbering the branches reads
 * fields into the wrong variables.
 */
object PlaylistFragmentAdapter : Adapter<PlaylistFragment> {
  val RESPONSE_NAMES: List<String> = listOf("created_at", "description", "id", "client_id", "image",
      "items", "title", "type", "updated_at", "new_until")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlaylistFragment {
    // Every local starts null, so a field absent from the JSON stays null. The !! calls below then
    // require created_at, id, items, title, type and updated_at.
    var createdAt: Instant? = null
    var description: String? = null
    var id: String? = null
    var clientId: String? = null
    var image: Transform? = null
    var items: List<Item>? = null
    var title: String? = null
    var type: PlaylistType? = null
    var updatedAt: Instant? = null
    var newUntil: Instant? = null

    // If a field appears twice in the input, it is read twice and the later value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createdAt = ScalarAdapter.valueAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> clientId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> image = NullableAdapter(ObjectAdapter(UrlAdapter3, false)).fromJson(reader, customScalarAdapters)
        // The items array must be present and non-null, and each element is an object read by
        // HashTypeAdapter. An empty array gives an empty list.
        5 -> items = ListAdapter(ObjectAdapter(HashTypeAdapter, false)).fromJson(reader, customScalarAdapters)
        6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.nextString()!!
          // values() is scanned in order on every read, and the first constant whose rawValue
          // equals the string is taken.
          type = PlaylistType.values().find {
            it.rawValue == rawValue
          } ?: PlaylistType.UNKNOWN__
        }
        8 -> updatedAt = ScalarAdapter.valueAdapter.fromJson(reader, customScalarAdapters)
        // new_until is the only timestamp here that may be null; created_at and updated_at use the
        // non-null adapter.
        9 -> newUntil =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        else -> return PlaylistFragment(
          created_at = createdAt!!,
          description = description,
          id = id!!,
          client_id = clientId,
          image = image,
          items = items!!,
          title = title!!,
          type = type!!,
          updated_at = updatedAt!!,
          new_until = newUntil
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlaylistFragment
  ) {
    // Fields are written in RESPONSE_NAMES order, but fromJson matches by name, so the order is
    // not what makes a round trip work.
    writer.name("created_at")
    ScalarAdapter.valueAdapter.toJson(writer, customScalarAdapters, value.created_at)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("client_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.client_id)

    writer.name("image")
    NullableAdapter(ObjectAdapter(UrlAdapter3, false)).toJson(writer, customScalarAdapters, value.image)

    writer.name("items")
    ListAdapter(ObjectAdapter(HashTypeAdapter, false)).toJson(writer, customScalarAdapters, value.items)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("type")
    // A fragment that was read with an unmatched type string is written back with UNKNOWN__'s
    // rawValue.
    writer.value(value.type.rawValue)

    writer.name("updated_at")
    ScalarAdapter.valueAdapter.toJson(writer, customScalarAdapters, value.updated_at)

    writer.name("new_until")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.new_until)
  }
}
