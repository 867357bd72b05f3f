/*
 * Converts a ProgramUnit to and from JSON. fromJson walks the object's keys and stores each of the
 * eight fields as it is met, then checks the required ones once the reader has no more listed
 * names. toJson writes all eight back in list order. The completion screen is delegated to
 * ThumbnailAdapter and each entry of items to PositionedItemAdapter, so changes to those nested
 * shapes belong in those adapters.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object ProgramPartAdapter : Adapter<ProgramUnit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramUnit {
    var id: String? = null
    var programPartId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    // position is read with a nullable adapter, so a JSON null is accepted while parsing but then
    // fails the !! when the unit is built.
    var position: Int? = null
    var completionScreen: CompletionScreen2? = null
    // items is read without a NullableAdapter wrapper, unlike completion_screen, so its value is
    // expected to be an array.
    var items: List<Item3>? = null

    while (true) {
      // Indices 0 to 7 follow RESPONSE_NAMES; a key such as "position" gives 5.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> programPartId = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        5 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        6 -> completionScreen = NullableAdapter(ObjectAdapter(ThumbnailAdapter, true)).fromJson(reader,
            customScalarAdapters) as CompletionScreen2?
        7 -> items = ListAdapter(ObjectAdapter(PositionedItemAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> {
          // id, programPartId, title, position and items must all have been seen, while subtitle,
          // description and completionScreen may stay null.
          return ProgramUnit(
              id = id!!,
              programPartId = programPartId!!,
              title = title!!,
              subtitle = subtitle,
              description = description,
              position = position!!,
              completionScreen = completionScreen,
              items = items!!
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramUnit,
  ) {
    writer.name("id")
    val stringAdapter = StringAdapter
    stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("program_part_id")
    stringAdapter.toJson(writer, customScalarAdapters, value.programPartId)
    writer.name("title")
    stringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    val nullableStringAdapter = NullableStringAdapter
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("position")
    // Writes position with the nullable adapter, matching how fromJson reads it.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("completion_screen")
    NullableAdapter(ObjectAdapter(ThumbnailAdapter, true)).toJson(writer, customScalarAdapters, value.completionScreen)
    writer.name("items")
    // Each item is written by PositionedItemAdapter in list order.
    ListAdapter(ObjectAdapter(PositionedItemAdapter, false)).toJson(writer, customScalarAdapters, value.items)
  }

  public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "program_part_id",
      "title",
      "subtitle",
      "description",
      "position",
      "completion_screen",
      "items",
  )
}
