package app.graphql.adapter

import app.graphql.ContentData
import app.graphql.ContentQuotes
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object ContentAdapter : Adapter<ContentData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentData {
        var content: ContentQuotes? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing content is allowed and keeps ContentData.content as null.
                0 -> content = Adapters.nullable(Adapters.obj(QuotesAdapter,
                        false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // No check is made here, because content is optional.
        return ContentData(content)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentData) {
        writer.name("content")
        // The same nullable chain as read, so a null writes and reads back as null.
        Adapters.nullable(Adapters.obj(QuotesAdapter,
                false)).write(writer, customScalarAdapters, value.content)
    }

    val RESPONSE_NAMES = listOf("content")
}
