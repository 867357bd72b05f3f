/*
 * Converts the resetStandardContent response data, a required list of objects that each carry an
 * id, between JSON and ResetStandardContentData. Each element is handed to ItemIdAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ResetStandardContent
import app.graphql.ResetStandardContentData

object ResetStandardContentAdapter : Adapter<ResetStandardContentData> {
    val RESPONSE_NAMES = listOf("resetStandardContent")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetStandardContentData {
        var resetStandardContent: List<ResetStandardContent>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are read unbuffered because ItemIdAdapter reads each object once and
                // never rewinds it.
                0 -> resetStandardContent = ListAdapter(ObjectAdapter(ItemIdAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An empty JSON array gives an empty list, while a missing field makes the !! throw.
        return ResetStandardContentData(resetStandardContent = resetStandardContent!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetStandardContentData) {
        writer.name("resetStandardContent")
        // Writes the list in the order it holds, one object per element.
        ListAdapter(ObjectAdapter(ItemIdAdapter, false)).toJson(writer, customScalarAdapters, value.resetStandardContent)
    }
}
