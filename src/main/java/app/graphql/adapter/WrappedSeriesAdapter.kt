/*
 * Builds a QuoteItem from one object in two passes. __typename is picked out first, then the
 * reader is rewound so PostAdapter can read the same object as the quote fragment. Writing mirrors
 * this, putting __typename and the fragment's fields side by side in one object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.PostAdapter
import app.graphql.QuoteItem

object WrappedSeriesAdapter : Adapter<QuoteItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuoteItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        // The rewind works because QuotesAdapter wraps each entry in a buffered ObjectAdapter.
        val quoteFragment = PostAdapter.fromJson(reader, customScalarAdapters)

        // Without __typename in the object, typename stays null and !! throws.
        return QuoteItem(typename!!, quoteFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuoteItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PostAdapter.toJson(writer, customScalarAdapters, value.quoteFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
