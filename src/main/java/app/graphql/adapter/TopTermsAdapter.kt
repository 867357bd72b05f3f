package app.graphql.adapter

import app.graphql.AlgoliaRemoteConfig
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps AlgoliaRemoteConfig to and from an object holding the "top_terms" string array.
 */
internal object TopTermsAdapter : Adapter<AlgoliaRemoteConfig> {
    val RESPONSE_NAMES: List<String> = listOf(
        "top_terms"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlgoliaRemoteConfig
    ) {
        writer.name("top_terms")
        // Each list element must be a non-null string; a null entry fails in StringAdapter.
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.topTerms)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AlgoliaRemoteConfig {
        var topTerms: List<String>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> topTerms = Adapters.list(Adapters.StringAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "top_terms" key throws here, while an empty array gives an empty list.
        return AlgoliaRemoteConfig(
            topTerms = topTerms!!
        )
    }
}
