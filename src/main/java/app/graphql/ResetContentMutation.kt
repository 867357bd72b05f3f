/*
 * Describes the resetContent mutation. It sends a hash and a ResetType to markAsUnplayed and reads
 * the ids of the returned items into MarkAsUnplayedData through MarkAsUnplayedMutationAdapter.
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
import app.graphql.adapter.MarkAsUnplayedMutationAdapter

data class ResetContentMutation(
    val hash: String,
    val contentType: ResetType
) : Mutation<MarkAsUnplayedData> {

    override fun adapter() = ObjectAdapter(MarkAsUnplayedMutationAdapter, false)

    override fun id(): String = "0531ce2b1d3e899946f9c3db225cbaa99884fb0e77738a26d5175a6f4724c0d6"

    /**
     * The variable is named $contentType while the field argument is named type;
     * serializeVariables must use the variable name, contentType.
     */
    override fun document(): String = "mutation resetContent(\$hash: String!, \$contentType: ResetType!) { markAsUnplayed(hash: \$hash, type: \$contentType) { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "resetContent"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, hash)
        writer.name("contentType")
        // The enum is sent as its rawValue string, the form GraphQL enum values take in JSON
        // variables.
        writer.value(contentType.rawValue)
    }
}
