package app.graphql.adapter

import app.graphql.DeletePlaylistPayload
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps a response object with a single "message" field to DeletePlaylistPayload.
 */
public object ResultMessageAdapter : Adapter<DeletePlaylistPayload> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeletePlaylistPayload {
        // Stays null until the field is seen; fields not listed in RESPONSE_NAMES end the loop.
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _message = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when "message" is absent, so a response without it
        // fails rather than producing an empty message.
        return DeletePlaylistPayload(
            message = _message!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeletePlaylistPayload
    ) {
        writer.S0("message")
        Adapters.a.toJson(writer, customScalarAdapters, value.message)
    }
}
