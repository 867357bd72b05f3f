/*
 * Reads and writes DeletePlaylistPayload, an object with one required string "message". fromJson
 * walks the object's names with selectName and keeps the "message" value. toJson writes that name
 * and string back, giving the same one-field shape.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DeletePlaylistPayload

public object ResultMessageAdapter : Adapter<DeletePlaylistPayload> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeletePlaylistPayload {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException if the response had no "message", so a
        // DeletePlaylistPayload always carries a string.
        return DeletePlaylistPayload(
            message = _message!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeletePlaylistPayload
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
