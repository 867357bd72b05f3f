package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Logout

/**
 * Maps a response object with one "message" field to Logout, using the same string reader as the
 * other message adapters.
 */
public object ErrorMessageAdapter : Adapter<Logout> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Logout {
        var _message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "message" never appeared, the !! throws NullPointerException instead of building a
        // Logout with no message.
        return Logout(
            message = _message!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Logout
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
