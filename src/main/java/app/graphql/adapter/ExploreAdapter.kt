package app.graphql.adapter

import app.graphql.Explore
import app.graphql.ExploreData
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object ExploreAdapter : Adapter<ExploreData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExploreData {
        var explore: List<Explore?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and its entries may be null, and each entry goes through
                // WrappedGroupAdapter as its own object.
                0 -> explore = Adapters.nullable(Adapters.list(Adapters.obj(WrappedGroupAdapter, true))).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null explore gives ExploreData with a null list and no error.
        return ExploreData(explore)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreData) {
        writer.name("explore")
        // This has to use the same adapter chain as read so that a written value reads back alike.
        Adapters.nullable(Adapters.list(Adapters.obj(WrappedGroupAdapter, true))).write(writer, customScalarAdapters, value.explore)
    }

    val RESPONSE_NAMES = listOf("explore")
}
