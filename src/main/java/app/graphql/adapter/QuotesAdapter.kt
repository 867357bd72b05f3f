package app.graphql.adapter

import app.graphql.ContentQuotes
import app.graphql.QuoteItem
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object QuotesAdapter : Adapter<ContentQuotes> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentQuotes {
        var quotes: List<QuoteItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself has to be present and not null, while its entries are wrapped
                // quote objects.
                0 -> quotes = Adapters.list(Adapters.obj(WrappedSeriesAdapter, true)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if quotes is missing, unlike explore in ExploreAdapter, where that is allowed.
        return ContentQuotes(
                quotes = quotes!!
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentQuotes) {
        writer.name("quotes")
        // This mirrors the chain in read, so a change to one needs the same change to the other.
        Adapters.list(Adapters.obj(WrappedSeriesAdapter, true)).write(writer, customScalarAdapters, value.quotes)
    }

    val RESPONSE_NAMES = listOf("quotes")
}
