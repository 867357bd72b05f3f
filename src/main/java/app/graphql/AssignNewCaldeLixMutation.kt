package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Mutation
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.AssignNewCaldeLixMutationAdapter

/**
 * Id and document are inlined rather than kept in a companion; equality ignores state since the
 * mutation has no variables.
 */
class AssignNewCaldeLixMutation : Mutation {
    override val operationId: String
        get() = "be84558a66a193c097cf36b52a5d84470cf3849efd3f4addd8db15eef9b899fb"

    /**
     * The leading space in the second literal is required, otherwise "mutation" fuses with the
     * operation name.
     */
    override val document: String
        get() = "mutation" +
                       " assignNewCaldeLix { assignNewCaldeLix { id } }"

    override fun name(): String = "assignNewCaldeLix"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(AssignNewCaldeLixMutationAdapter, false)

    override fun equals(other: Any?) = other != null && other::class.java == this::class.java

    override fun hashCode() = this::class.hashCode()
}
