/*
 * Maps a schedule item between snake_case JSON and ClipFragment. fromJson gathers seven fields
 * into nullable locals and then requires every one of them. toJson writes them back in
 * RESPONSE_NAMES order, sending category as its raw string and createdAt as ISO-8601 text.
 */
package app.fragment

import app.api.input.ItemCategory
import kotlinx.datetime.Instant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a ClipFragment.
 */
object ScheduleItemAdapter : Adapter<ClipFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipFragment {
    var id: String? = null
    var category: ItemCategory? = null
    var description: String? = null
    var end_time_ms: Int? = null
    var start_time_ms: Int? = null
    var title: String? = null
    var createdAt: Instant? = null

    // Fields may arrive in any order. A matched name fills its local, and any other selectName
    // result ends reading.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // raw values without a matching constant become UNKNOWN__
        1 -> category = reader.nextString()!!.let { rawValue -> ItemCategory.values().find { it.rawValue == rawValue } ?: ItemCategory.UNKNOWN__ }
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> end_time_ms = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> start_time_ms = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // Instant.parse accepts only ISO-8601 instant text and throws on anything else.
        6 -> createdAt = Instant.parse(reader.nextString()!!)
        else -> break
      }
    }

    // Each !! throws NullPointerException when its field was missing, so a ClipFragment is only
    // built from objects that carry all seven names.
    return ClipFragment(
      id!!,
      category!!,
      description!!,
      end_time_ms!!,
      start_time_ms!!,
      title!!,
      createdAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("category")
    // category is written as its rawValue, the same string fromJson matches against the
    // ItemCategory values.
    writer.value(value.category.rawValue)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("end_time_ms")
    IntAdapter.toJson(writer, customScalarAdapters, value.endTimeMs)
    writer.name("start_time_ms")
    IntAdapter.toJson(writer, customScalarAdapters, value.startTimeMs)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("created_at")
    // Instant.toString produces ISO-8601 text, which Instant.parse in fromJson reads back.
    writer.value(value.createdAt.toString())
  }

  /**
   * Positions here are the branch numbers of the when in fromJson, with created_at at index 6;
   * reordering this list breaks that mapping.
   */
  val RESPONSE_NAMES = listOf("id", "category", "description", "end_time_ms", "start_time_ms", "title", "created_at")
}
