/*
 * Reads the subscribeGooglePlay response object into SubscribeGooglePlayData and writes it back
 * through TypenameFragmentAdapter. Unlike the other adapters here, this one passes buffered set to
 * true to ObjectAdapter. As a result, the nested object is read in full before
 * TypenameFragmentAdapter sees it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SubscribeGooglePlay
import app.graphql.SubscribeGooglePlayData

public object SubscribeGooglePlayAdapter : Adapter<SubscribeGooglePlayData> {
    private val RESPONSE_NAMES: List<String> = listOf("subscribeGooglePlay")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SubscribeGooglePlayData {
        var _subscribeGooglePlay: SubscribeGooglePlay? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _subscribeGooglePlay =
                        ObjectAdapter(TypenameFragmentAdapter, true).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when subscribeGooglePlay is missing.
        return SubscribeGooglePlayData(
            subscribeGooglePlay = _subscribeGooglePlay!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SubscribeGooglePlayData
    ) {
        writer.name("subscribeGooglePlay")
        // toJson passes true as well, so both directions go through the same buffered adapter.
        ObjectAdapter(TypenameFragmentAdapter, true).toJson(writer, customScalarAdapters,
                value.subscribeGooglePlay)
    }
}
