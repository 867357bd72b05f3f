/*
 * Maps the quotes list inside a content object to ContentQuotes and back, giving each entry to
 * WrappedSeriesAdapter through a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentQuotes
import app.graphql.QuoteItem

object QuotesAdapter : Adapter<ContentQuotes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentQuotes {
        var quotes: List<QuoteItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering each entry is what lets WrappedSeriesAdapter rewind and hand the same
                // object to PostAdapter after reading __typename.
                0 -> quotes = ListAdapter(ObjectAdapter(WrappedSeriesAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // quotes is required: a missing key leaves it null and !! throws, while an empty array
        // passes.
        return ContentQuotes(
                quotes = quotes!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentQuotes) {
        writer.name("quotes")
        ListAdapter(ObjectAdapter(WrappedSeriesAdapter, true)).toJson(writer, customScalarAdapters, value.quotes)
    }

    val RESPONSE_NAMES = listOf("quotes")
}
