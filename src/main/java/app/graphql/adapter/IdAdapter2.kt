package app.graphql.adapter

import app.graphql.AddRecentlyPlayedArgs
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps a response object with a single "id" field to AddRecentlyPlayedArgs;
 * AddRecentlyPlayedAdapter nests it.
 */
public object IdAdapter2 : Adapter<AddRecentlyPlayedArgs> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddRecentlyPlayedArgs {
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! makes "id" required: when the field is absent, NullPointerException is thrown and
        // no AddRecentlyPlayedArgs is built.
        return AddRecentlyPlayedArgs(
            id = _id!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddRecentlyPlayedArgs
    ) {
        writer.S0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
    }
}
