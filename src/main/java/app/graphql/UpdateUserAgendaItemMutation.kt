package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Mutation
import app.api.input.UserAgendaItemInput
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.UpdateUserAgendaItemAdapter
import app.api.schema.SchemaTypes

/**
 * Data class, so equality covers both the input and the active flag.
 */
data class UpdateUserAgendaItemMutation(
    val data: UserAgendaItemInput,
    val active: Boolean
) : Mutation {
    override val operationId: String
        get() = OPERATION_ID

    override val document: String
        get() = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes variables in the order the document declares them; each name must match its \$
     * variable, and the input object goes through the schema adapter, not a scalar adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        Adapters.wrap(SchemaTypes.UserAgendaItemInput, false).toJson(writer, customScalarAdapters, data)
        writer.name("active")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, active)
    }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(UpdateUserAgendaItemAdapter, false)

    companion object {
        val OPERATION_ID = "1446873962aaacce8d18d0d702dcf762e2009dd237ff5f7cb2507682eb3465cf"
        val OPERATION_NAME = "UpdateUserAgendaItem"
        // Both variables are non-null in the document (!), so data and active must always be sent.
        val DOCUMENT = "mutation " +
                                "UpdateUserAgendaItem(\$data: UserAgendaItemInput!, \$active: Boolean!) " +
                   "{ " +
                       "updateUserAgendaItem(data: \$data, active: \$active)" +
                       " { id type } }"
    }
}
