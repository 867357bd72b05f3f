package app.graphql

import app.api.input.CreateTicketInput
import app.core.ModeWrapper
import app.graphql.adapter.CreateTicketMutationAdapter
import app.network.apollo.Adapters
import app.network.apollo.CustomScalarAdapters
import app.network.apollo.Mutation
import app.network.json.JsonWriter

/**
 * Data class, so two mutations with equal input are equal.
 */
data class CreateTicketMutation(val data: CreateTicketInput) : Mutation {
    override fun responseAdapter(): ModeWrapper {
        return Adapters.adapt(CreateTicketMutationAdapter, false)
    }

    /**
     * Must stay paired with mutationDocument; changing one alone desynchronises them.
     */
    override fun operationId(): String {
        return "8338b5e8f668a3c4aea934aea9c7f118f4a6633204bc3857ed22f85cc79e4491"
    }

    override fun mutationDocument(): String {
        return "mutation createTicket(\$data: CreateTicketInput!) { createTicket(data: \$data) { message } }"
    }

    /**
     * The name written must match the $data variable in the document, or the server sees it
     * unbound.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        Adapters.adapt(SchemaTypes.createTicketInput, false).write(
            writer,
            customScalarAdapters,
            data
        )
    }

    override fun name(): String {
        return "createTicket"
    }
}
