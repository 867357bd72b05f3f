/*
 * Describes the resetPriroRio mutation, which takes no variables and reads a message back into
 * ResetPriroRioData. The document, name and id come from companion values, so callers can reuse
 * them without an instance. Equality is by class only.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ResetPriroRioMutationAdapter

class ResetPriroRioMutation : Mutation<ResetPriroRioData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    /**
     * Rebuilt on every call; it names the root field data, gives it the schema type Mutation, and
     * lists no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    /**
     * Passing false tells ObjectAdapter to read the response object as it streams rather than
     * buffering it into a map first.
     */
    override fun adapter(): Adapter<ResetPriroRioData> = ObjectAdapter(ResetPriroRioMutationAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()

    companion object {
        val OPERATION_ID = "1de5c07a1a3909965dcffa1c912562115686338c5df7891bd03e4d38d795b29c"
        val OPERATION_NAME = "resetPriroRio"
        val DOCUMENT = "mutation " +
                                           "resetPriroRio " +
                           "{ resetPriroRio { message } }"
    }
}
