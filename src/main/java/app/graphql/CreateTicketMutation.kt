/*
 * Wraps the createTicket mutation. The CreateTicketInput is written out as the data variable, and
 * CreateTicketMutationAdapter reads the returned message into CreateTicketData. The operation
 * name, a fixed id and a Mutation root field complete what Apollo needs to send it.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.CreateTicketInput
import app.graphql.adapter.CreateTicketMutationAdapter

/**
 * Because this is a data class, two mutations are equal when their inputs are equal.
 */
data class CreateTicketMutation(val data: CreateTicketInput) : Mutation<CreateTicketData> {
    override fun adapter(): Adapter<CreateTicketData> {
        return ObjectAdapter(CreateTicketMutationAdapter, false)
    }

    override fun id(): String {
        return "8338b5e8f668a3c4aea934aea9c7f118f4a6633204bc3857ed22f85cc79e4491"
    }

    override fun document(): String {
        return "mutation createTicket(\$data: CreateTicketInput!) { createTicket(data: \$data) { message } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key must equal the $data variable in document(); the input object is then written
        // through the schema's input adapter.
        writer.name("data")
        ObjectAdapter(SchemaTypes.createTicketInput, false).toJson(
            writer,
            customScalarAdapters,
            data
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "createTicket"
    }
}
