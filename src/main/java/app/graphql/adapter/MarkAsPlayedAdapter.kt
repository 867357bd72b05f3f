package app.graphql.adapter

import app.graphql.MarkAsPlayedArgs
import app.graphql.MarkAsPlayedData
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "markAsPlayed" list, each element read by IdOnlyAdapter, into MarkAsPlayedData.
 */
public object MarkAsPlayedAdapter : Adapter<MarkAsPlayedData> {
    private val RESPONSE_NAMES: List<String> = listOf("markAsPlayed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MarkAsPlayedData {
        var _markAsPlayed: List<MarkAsPlayedArgs>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list wrapper reads a JSON array; each element must carry an "id", or
                // IdOnlyAdapter throws.
                0 -> _markAsPlayed =
                        Adapters.a(Adapters.obj(IdOnlyAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // A missing list field throws NullPointerException here, while an empty array yields an
        // empty list.
        return MarkAsPlayedData(
            markAsPlayed = _markAsPlayed!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MarkAsPlayedData
    ) {
        writer.S0("markAsPlayed")
        Adapters.a(Adapters.obj(IdOnlyAdapter, false)).toJson(writer, customScalarAdapters,
                value.markAsPlayed)
    }
}
