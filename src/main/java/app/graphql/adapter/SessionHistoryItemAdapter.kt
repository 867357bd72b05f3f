/*
 * Converts one record between JSON and ContentHistory; the record holds two ids, a timestamp, a
 * type and three optional counters. fromJson collects the fields by their index in RESPONSE_NAMES
 * and checks which values are required only after the loop. toJson writes the fields back in list
 * order and turns the time and type into strings again.
 */
package app.graphql.adapter

import kotlinx.datetime.Instant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ContentHistoryType
import app.graphql.ContentHistory

object SessionHistoryItemAdapter : Adapter<ContentHistory> {
    /**
     * The indexes 0 to 6 in fromJson follow this list, so adding or moving a name changes which
     * local each case fills.
     */
    val RESPONSE_NAMES = listOf("id", "hash", "played_at", "type", "session_duration_seconds", "total_duration_seconds", "total_sessions")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ContentHistory {
        var id: String? = null
        var hash: String? = null
        var playedAt: Instant? = null
        var type: ContentHistoryType? = null
        var sessionDurationSeconds: Int? = null
        var totalDurationSeconds: Int? = null
        // The first four locals must be set by the end of the loop, or a !! in the constructor
        // call throws. The last three may stay null.
        var totalSessions: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                // played_at is read as a raw string and parsed by Instant.parse; a null value throws at
                // the !!.
                2 -> playedAt = Instant.parse(
                    reader.nextString()!!
                )
                // type must be non-null text and is mapped to a ContentHistoryType through MediaUtils.
                3 -> type = ContentHistoryType.safeValueOf(reader.nextString()!!)
                // The counters are nullable: a missing key and a JSON null both leave them null.
                // For example, an object without total_sessions yields total_sessions = null.
                4 -> sessionDurationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> totalDurationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> totalSessions = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, hash, played_at and type are required. If any of those keys is missing, a
        // NullPointerException is thrown here, after the whole object has been read.
        return ContentHistory(
            id = id!!,
            hash = hash!!,
            played_at = playedAt!!,
            type = type!!,
            session_duration_seconds = sessionDurationSeconds,
            total_duration_seconds = totalDurationSeconds,
            total_sessions = totalSessions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContentHistory
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("played_at")
        // The time is written with toString(), the form Instant.parse is given when the value is read
        // back.
        writer.value(value.played_at.toString())
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("session_duration_seconds")
        // A null counter is written as JSON null rather than omitted.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.session_duration_seconds)
        writer.name("total_duration_seconds")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_duration_seconds)
        writer.name("total_sessions")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.total_sessions)
    }
}
