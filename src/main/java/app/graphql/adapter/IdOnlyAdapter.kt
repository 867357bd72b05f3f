/*
 * Reads and writes MarkAsPlayedArgs, an object with one required string "id". MarkAsPlayedAdapter
 * applies it to each element of its list inside ObjectAdapter, so these methods see only the
 * field, not the braces or the array.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MarkAsPlayedArgs

public object IdOnlyAdapter : Adapter<MarkAsPlayedArgs> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MarkAsPlayedArgs {
        var _id: String? = null
        // The loop exits on the first selectName result other than 0. A repeated "id" keeps the
        // last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MarkAsPlayedArgs(
            id = _id!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MarkAsPlayedArgs
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
