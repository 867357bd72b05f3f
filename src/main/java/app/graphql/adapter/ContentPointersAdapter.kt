package app.graphql.adapter

import app.graphql.ContentPointer
import app.graphql.ContentPointersData
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object ContentPointersAdapter : Adapter<ContentPointersData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentPointersData {
        var contentPointers: List<ContentPointer?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The entries are plain objects, read without buffering, because
                // PlayableItemAdapter never rewinds.
                0 -> contentPointers = Adapters.list(Adapters.obj(PlayableItemAdapter, false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The list must be present, and a missing key throws here.
        return ContentPointersData(contentPointers!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentPointersData) {
        writer.name("contentPointers")
        // This matches the chain in read, so a written value reads back alike.
        Adapters.list(Adapters.obj(PlayableItemAdapter, false)).write(writer, customScalarAdapters, value.contentPointers)
    }

    val RESPONSE_NAMES = listOf("contentPointers")
}
