/*
 * Describes the CreateStripeCheckoutSession mutation. The CreateStripeCheckoutSessionInput is
 * written as the data variable, and the scalar string reply is read through
 * CreateStripeCheckoutSessionAdapter into CreateStripeCheckoutSessionData.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.CreateStripeCheckoutSessionInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.CreateStripeCheckoutSessionAdapter

data class CreateStripeCheckoutSessionMutation(
    val data: CreateStripeCheckoutSessionInput
) : Mutation<CreateStripeCheckoutSessionData> {

    override fun adapter() = ObjectAdapter(CreateStripeCheckoutSessionAdapter, false)

    override fun id(): String = "0260430fb8a67682d71445397043d5d7b19c14da3da48a0e50cf0735a2a62e8f"

    /**
     * The field has no selection set, so the reply is a bare scalar, which matches the single
     * String held in CreateStripeCheckoutSessionData.
     */
    override fun document(): String = "mutation CreateStripeCheckoutSession(\$data: CreateStripeCheckoutSessionInput!) { createStripeCheckoutSession(data: \$data) }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "CreateStripeCheckoutSession"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match $data in document(); the input object is serialized by the schema's
        // generated adapter.
        writer.name("data")
        ObjectAdapter(SchemaTypes.createStripeCheckoutSessionInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }
}
