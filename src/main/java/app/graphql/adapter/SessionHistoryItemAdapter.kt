package app.graphql.adapter

import app.api.input.ContentType
import app.cache.query.CommonUtils
import app.graphql.ContentHistory
import app.media.MediaUtils
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import o00.b_2
import o00.k_2

/**
 * Reads one content history entry. id, hash, played_at and type are required; the three counters
 * are nullable.
 */
object SessionHistoryItemAdapter : a<ContentHistory> {
    /**
     * Branch numbers in the when below follow this order.
     */
    val RESPONSE_NAMES = listOf("id", "hash", "played_at", "type", "session_duration_seconds", "total_duration_seconds", "total_sessions")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): ContentHistory {
        var id: String? = null
        var hash: String? = null
        var playedAt: k_2? = null
        var type: ContentType? = null
        var sessionDurationSeconds: Int? = null
        var totalDurationSeconds: Int? = null
        var totalSessions: Int? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                1 -> hash = c_2.a.e(reader, customScalarAdapters)
                // played_at is read as a raw string and parsed by b_2.c; a null value throws at
                // the !!.
                2 -> playedAt = b_2.c(
                    reader.z()!!
                )
                // type must be non-null text and is mapped to a ContentType through MediaUtils.
                3 -> type = MediaUtils.fromRawValue(CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                4 -> sessionDurationSeconds = c_2.h.e(reader, customScalarAdapters)
                5 -> totalDurationSeconds = c_2.h.e(reader, customScalarAdapters)
                6 -> totalSessions = c_2.h.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the four required fields missing throws here.
        return ContentHistory(
            id = id!!,
            hash = hash!!,
            playedAt = playedAt!!,
            type = type!!,
            sessionDurationSeconds = sessionDurationSeconds,
            totalDurationSeconds = totalDurationSeconds,
            totalSessions = totalSessions
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: ContentHistory
    ) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, value.hash)
        writer.S0("played_at")
        // The time is written with toString(), the form b_2.c is given when the value is read
        // back.
        writer.Q(value.playedAt.toString())
        writer.S0("type")
        writer.Q(value.type.rawValue)
        writer.S0("session_duration_seconds")
        c_2.h.b(writer, customScalarAdapters, value.sessionDurationSeconds)
        writer.S0("total_duration_seconds")
        c_2.h.b(writer, customScalarAdapters, value.totalDurationSeconds)
        writer.S0("total_sessions")
        c_2.h.b(writer, customScalarAdapters, value.totalSessions)
    }
}
