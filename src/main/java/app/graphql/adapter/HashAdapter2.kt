package app.graphql.adapter

import app.graphql.AddProgressArgs
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps AddProgressArgs to and from an object holding one required "hash" string.
 */
internal object HashAdapter2 : Adapter<AddProgressArgs> {
    val RESPONSE_NAMES: List<String> = listOf(
        "hash"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProgressArgs
    ) {
        writer.name("hash")
        // hash is never null here, so the string adapter always writes a value.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddProgressArgs {
        var hash: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hash = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "hash" key makes this throw rather than yield an empty hash.
        return AddProgressArgs(hash = hash!!)
    }
}
