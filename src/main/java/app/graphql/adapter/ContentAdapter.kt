/*
 * Maps the content field between JSON and ContentData, passing any non-null value on to
 * QuotesAdapter through an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentData
import app.graphql.ContentQuotes

object ContentAdapter : Adapter<ContentData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentData {
        var content: ContentQuotes? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAdapter turns a JSON null into null and only calls the inner adapter
                // otherwise.
                0 -> content = NullableAdapter(ObjectAdapter(QuotesAdapter,
                        false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the required fields elsewhere, content may stay null here, both when the value is
        // null and when the key never appears.
        return ContentData(content)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentData) {
        writer.name("content")
        NullableAdapter(ObjectAdapter(QuotesAdapter,
                false)).toJson(writer, customScalarAdapters, value.content)
    }

    val RESPONSE_NAMES = listOf("content")
}
