/*
 * Reads and writes a response object with one required field whose nested object is handled by
 * TopTermsAdapter. fromJson fills a nullable local in a selectName loop and checks it only when it
 * builds the data class. toJson writes the field name and lets a non-buffered ObjectAdapter put
 * the braces around TopTermsAdapter's output.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AlgoliaRemoteConfig
import app.graphql.AlgoliaRemoteConfigData

object AlgoliaRemoteConfigAdapter : Adapter<AlgoliaRemoteConfigData> {
    val RESPONSE_NAMES = listOf("algoliaRemoteConfig")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AlgoliaRemoteConfigData {
        var algoliaRemoteConfig: AlgoliaRemoteConfig? = null

        // The loop runs once for each occurrence of the listed key, so a repeated key keeps the
        // last value. If the key never appears, the !! below throws.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            algoliaRemoteConfig = ObjectAdapter(TopTermsAdapter, false).fromJson(reader, customScalarAdapters)
        }

        return AlgoliaRemoteConfigData(
            algoliaRemoteConfig = algoliaRemoteConfig!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlgoliaRemoteConfigData
    ) {
        writer.name("algoliaRemoteConfig")
        ObjectAdapter(TopTermsAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.algoliaRemoteConfig
        )
    }
}
