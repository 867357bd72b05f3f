/*
 * Converts a config object into AlgoliaRemoteConfig and back; its top_terms field is an array of
 * strings. The array is handled by ListAdapter around StringAdapter, and the elements keep their
 * JSON order in the list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AlgoliaRemoteConfig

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
        ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.top_terms)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AlgoliaRemoteConfig {
        var topTerms: List<String>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // For example, [] gives an empty list and passes the !! check below, while a
                // response without top_terms leaves the variable null and fails that check.
                0 -> topTerms = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AlgoliaRemoteConfig(
            top_terms = topTerms!!
        )
    }
}
