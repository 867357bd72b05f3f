/*
 * Carries the hash and reset type of one markAsPlayed call and writes them as the $hash and $type
 * variables the document declares. MarkAsPlayedAdapter parses responses, unbuffered, into
 * MarkAsPlayedData.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ResetType
import app.graphql.adapter.MarkAsPlayedAdapter

/**
 * Marks a content item played (the counterpart of ResetContentMutation's markAsUnplayed); the
 * response lists the ids of the items marked, read by MarkAsPlayedAdapter.
 */
data class MarkAsPlayedMutation(
    val hash: String,
    val type: ResetType,
) : Mutation<MarkAsPlayedData> {

    override fun adapter() = ObjectAdapter(MarkAsPlayedAdapter, false)

    override fun id(): String = "e91c968eb44905e54a17500b576dd5e80c92e0caf49eff29a7d9b731cadd6321"

    override fun document(): String = "mutation markAsPlayed(\$hash: String!, \$type: ResetType!) { markAsPlayed(hash: \$hash, type: \$type) { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "markAsPlayed"

    /**
     * Both variables are non-null in the document, so each must be written under exactly these
     * names.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, hash)
        writer.name("type")
        // type goes out as its rawValue string through writer.value rather than through an
        // adapter.
        writer.value(type.rawValue)
    }
}
