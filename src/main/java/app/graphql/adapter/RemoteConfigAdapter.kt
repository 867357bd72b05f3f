/*
 * Unwraps the single required field and passes its object to RemoteConfigDataAdapter, then writes
 * it back through the same adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoteConfigData
import app.graphql.RemoteConfig

object RemoteConfigAdapter : Adapter<RemoteConfigData> {
    val RESPONSE_NAMES = listOf("remoteConfig")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoteConfigData {
        var remoteConfig: RemoteConfig? = null

        // Each occurrence of the key overwrites the previous value. If none appears, the !! on
        // remoteConfig throws, so this field is required even though every field inside it is
        // nullable.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            remoteConfig = ObjectAdapter(RemoteConfigDataAdapter, false).fromJson(reader, customScalarAdapters)
        }

        return RemoteConfigData(
            remoteConfig = remoteConfig!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoteConfigData
    ) {
        writer.name("remoteConfig")
        ObjectAdapter(RemoteConfigDataAdapter, false).toJson(
            writer,
            customScalarAdapters,
            value.remoteConfig
        )
    }
}
