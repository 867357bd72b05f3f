/*
 * Converts the response data of the addBookmark operation between JSON and AddBookmarkData by
 * reading the single addBookmark field as a list of objects, each decoded by IdAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddBookmarkData
import app.graphql.AddBookmark

object AddBookmarkAdapter : Adapter<AddBookmarkData> {
    val RESPONSE_NAMES = listOf("addBookmark")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddBookmarkData {
        var addBookmark: List<AddBookmark>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element is an object holding only an id. The false flag means elements
                // are read straight from the stream, without buffering, because IdAdapter never
                // rewinds.
                0 -> addBookmark = ListAdapter(ObjectAdapter(IdAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The !! throws when the response had no addBookmark field, so that field is required.
        return AddBookmarkData(addBookmark = addBookmark!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddBookmarkData) {
        writer.name("addBookmark")
        ListAdapter(ObjectAdapter(IdAdapter, false)).toJson(writer, customScalarAdapters, value.addBookmark)
    }
}
