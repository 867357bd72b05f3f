/*
 * Converts a JSON object holding a "contentHistory" array to and from ContentHistoryData. fromJson
 * walks the object's names, passes the array to a ListAdapter that reads each element through
 * SessionHistoryItemAdapter, then builds the result. toJson writes the same name and list back
 * through the same adapter chain, so the two directions stay symmetric.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentHistory
import app.graphql.ContentHistoryData

object ContentHistoryAdapter : Adapter<ContentHistoryData> {
    /**
     * selectName returns a name's position in this list, so the 0 branch below must stay paired
     * with "contentHistory".
     */
    val RESPONSE_NAMES = listOf("contentHistory")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ContentHistoryData {
        var contentHistory: List<ContentHistory>? = null
        // Reads until selectName returns anything other than 0, which ends the object.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are wrapped unbuffered (false), so each one is read straight from the
                // stream.
                0 -> contentHistory = ListAdapter(ObjectAdapter(SessionHistoryItemAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws NullPointerException if "contentHistory" never appeared.
        return ContentHistoryData(
            contentHistory = contentHistory!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContentHistoryData,
    ) {
        // Only the field is written here. Opening and closing the surrounding object is left to
        // the caller.
        writer.name("contentHistory")
        ListAdapter(ObjectAdapter(SessionHistoryItemAdapter, false)).toJson(writer, customScalarAdapters, value.contentHistory)
    }
}
