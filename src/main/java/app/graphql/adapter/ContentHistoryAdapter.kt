package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import model.ContentHistory
import app.graphql.ContentHistoryData

/**
 * Maps the contentHistory list, each element through SessionHistoryItemAdapter.
 */
object ContentHistoryAdapter : a<ContentHistoryData> {
    val RESPONSE_NAMES = listOf("contentHistory")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): ContentHistoryData {
        var contentHistory: List<ContentHistory>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Both the list and each element are non-null; an absent key fails at the !!
                // below.
                0 -> contentHistory = c_2.a(c_2.c(SessionHistoryItemAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ContentHistoryData(
            contentHistory = contentHistory!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: ContentHistoryData,
    ) {
        writer.S0("contentHistory")
        // Must use the same list-of-nonnull wrapping as the read path to round-trip.
        c_2.a(c_2.c(SessionHistoryItemAdapter, false)).d(writer, customScalarAdapters, value.contentHistory)
    }
}
