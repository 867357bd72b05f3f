/*
 * Reads the markAsPlayed response into MarkAsPlayedData as a list of MarkAsPlayedArgs and writes
 * it back. ListAdapter handles the JSON array, ObjectAdapter handles each element's braces, and
 * IdOnlyAdapter handles the "id" inside. The same three-layer chain serves both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MarkAsPlayedArgs
import app.graphql.MarkAsPlayedData

public object MarkAsPlayedAdapter : Adapter<MarkAsPlayedData> {
    private val RESPONSE_NAMES: List<String> = listOf("markAsPlayed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MarkAsPlayedData {
        var _markAsPlayed: List<MarkAsPlayedArgs>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For the array [{"id":"a"},{"id":"b"}], this yields two MarkAsPlayedArgs with ids
                // "a" and "b", in array order.
                0 -> _markAsPlayed =
                        ListAdapter(ObjectAdapter(IdOnlyAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when markAsPlayed was absent.
        return MarkAsPlayedData(
            markAsPlayed = _markAsPlayed!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MarkAsPlayedData
    ) {
        writer.name("markAsPlayed")
        ListAdapter(ObjectAdapter(IdOnlyAdapter, false)).toJson(writer, customScalarAdapters,
                value.markAsPlayed)
    }
}
