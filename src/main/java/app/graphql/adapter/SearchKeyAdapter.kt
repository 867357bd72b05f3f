/*
 * Converts a response with one required string field, algoliaSearchKey, into AlgoliaSearchKeyData
 * and back. StringAdapter reads and writes the value as plain JSON text.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AlgoliaSearchKeyData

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
        StringAdapter.toJson(writer, customScalarAdapters, value.algoliaSearchKey)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AlgoliaSearchKeyData {
        var algoliaSearchKey: String? = null
        while (true) {
            // Index 0 is the only match; the else branch ends the loop once selectName reports
            // nothing further from RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> algoliaSearchKey = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key is absent, the variable stays null and the !! throws, so callers never
        // receive a data object without a key.
        return AlgoliaSearchKeyData(algoliaSearchKey = algoliaSearchKey!!)
    }
}
