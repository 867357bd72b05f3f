package app.graphql.adapter

import app.graphql.Article
import app.graphql.FaqsData
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object FaqsAdapter : Adapter<FaqsData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqsData {
        var faqs: List<Article?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The FAQ list must be present. Its entries may be null, and each one is read by
                // ArticleAdapter without buffering.
                0 -> faqs = Adapters.list(Adapters.obj(ArticleAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws if faqs is missing.
        return FaqsData(faqs!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FaqsData) {
        writer.name("faqs")
        // This mirrors read so that a round trip keeps the same shape.
        Adapters.list(Adapters.obj(ArticleAdapter, false)).write(writer, customScalarAdapters, value.faqs)
    }

    val RESPONSE_NAMES = listOf("faqs")
}
