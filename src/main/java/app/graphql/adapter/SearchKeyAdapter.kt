package app.graphql.adapter

import app.graphql.AlgoliaSearchKeyData
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps AlgoliaSearchKeyData to and from an object with the single required "algoliaSearchKey"
 * string.
 */
internal object SearchKeyAdapter : Adapter<AlgoliaSearchKeyData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "algoliaSearchKey"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlgoliaSearchKeyData
    ) {
        writer.name("algoliaSearchKey")
        // The value is written as an ordinary string, with no escaping beyond what the writer
        // itself does.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.algoliaSearchKey)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AlgoliaSearchKeyData {
        var algoliaSearchKey: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> algoliaSearchKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if "algoliaSearchKey" was absent from the object.
        return AlgoliaSearchKeyData(algoliaSearchKey = algoliaSearchKey!!)
    }
}
