/*
 * Converts a UserInfo to and from JSON. It carries a required hash, finished and bookmark flags,
 * optional timestamps, a position in seconds, a custom name and an item type. fromJson stores each
 * field as selectName names it, leaves the labelled loop when no listed field remains, and then
 * builds UserInfo. toJson writes the same nine keys in list order and leaves the enclosing object
 * to the caller.
 */
package app.fragment

import kotlinx.datetime.Instant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ItemType
import app.scalar.ScalarAdapter

/**
 * Reads and writes UserInfo; the index order of RESPONSE_NAMES must match the branches in e.
 */
object ProgressFragmentAdapter : Adapter<UserInfo> {
  /**
   * "is_bookmark" at index 3 fills the bookmarked property, so here the JSON key and the Kotlin
   * name differ, both when reading and when writing.
   */
  val RESPONSE_NAMES: List<String> = listOf("hash", "is_finished", "bookmarked_at", "is_bookmark",
      "last_finished_at", "last_played_at", "position_seconds", "custom_name", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserInfo {
    // hash, isFinished, bookmarked and type must be set by the time the loop ends, or the
    // constructor's !! throws. The other five may stay null.
    var hash: String? = null
    var isFinished: Boolean? = null
    var bookmarkedAt: Instant? = null
    var bookmarked: Boolean? = null
    var lastFinishedAt: Instant? = null
    var lastPlayedAt: Instant? = null
    var positionSeconds: Int? = null
    var customName: String? = null
    var type: ItemType? = null

    loop@
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        // is_finished and is_bookmark use the non-null BooleanAdapter, so they are required. The
        // timestamps and the position are wrapped as nullable.
        1 -> isFinished = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> bookmarkedAt =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        3 -> bookmarked = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> lastFinishedAt =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        5 -> lastPlayedAt =
            NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
        // positionSeconds is an Int?, so a missing or null position stays null instead of becoming
        // 0.
        6 -> positionSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> customName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Type is mapped through ItemType.safeValueOf, and written
        // back with rawValue, so both sides must agree on the same strings.
        8 -> type = ItemType.safeValueOf(reader.nextString()!!)
        else -> break@loop
      }
    }
    // UserInfo is built after break@loop. If a key appears twice in the input, the last value read
    // is kept.
    return UserInfo(
      hash = hash!!,
      isFinished = isFinished!!,
      bookmarkedAt = bookmarkedAt,
      bookmarked = bookmarked!!,
      lastFinishedAt = lastFinishedAt,
      lastPlayedAt = lastPlayedAt,
      positionSeconds = positionSeconds,
      customName = customName,
      type = type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInfo
  ) {
    // Keys are written in RESPONSE_NAMES order. A null timestamp, position or name is written as
    // JSON null, not left out.
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)

    writer.name("is_finished")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isFinished)

    writer.name("bookmarked_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.bookmarkedAt)

    writer.name("is_bookmark")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.bookmarked)

    writer.name("last_finished_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.lastFinishedAt)

    writer.name("last_played_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.lastPlayedAt)

    writer.name("position_seconds")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.positionSeconds)

    writer.name("custom_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.customName)

    writer.name("type")
    writer.value(value.type.rawValue)
  }
}
