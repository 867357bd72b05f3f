/*
 * Reads and writes the nested object of the addRecentlyPlayed response as AddRecentlyPlayedArgs,
 * which holds one required string "id". AddRecentlyPlayedAdapter wraps it in ObjectAdapter, which
 * supplies the surrounding braces, so both methods here handle only the field itself.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddRecentlyPlayedArgs

public object IdAdapter2 : Adapter<AddRecentlyPlayedArgs> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddRecentlyPlayedArgs {
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without an "id" field the !! throws, so an object lacking it never becomes
        // AddRecentlyPlayedArgs.
        return AddRecentlyPlayedArgs(
            id = _id!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddRecentlyPlayedArgs
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
