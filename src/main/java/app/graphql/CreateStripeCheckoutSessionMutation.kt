package app.graphql

import app.api.input.CreateStripeCheckoutSessionInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.CreateStripeCheckoutSessionAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * The operation name is capitalised, unlike the other operations here.
 */
data class CreateStripeCheckoutSessionMutation(
    val data: CreateStripeCheckoutSessionInput
) : r_2 {

    override fun a() = c_2.c(CreateStripeCheckoutSessionAdapter, false)

    override fun b(): String = "0260430fb8a67682d71445397043d5d7b19c14da3da48a0e50cf0735a2a62e8f"

    /**
     * The result is a bare scalar with no selection set, so CreateStripeCheckoutSessionData holds
     * only a string.
     */
    override fun c(): String = "mutation CreateStripeCheckoutSession(\$data: CreateStripeCheckoutSessionInput!) { createStripeCheckoutSession(data: \$data) }"

    override fun name(): String = "CreateStripeCheckoutSession"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("data")
        // Wrapped as non-null because the data variable is declared required.
        c_2.c(SchemaTypes.createStripeCheckoutSessionInputAdapter, false).b(writer, customScalarAdapters, data)
    }
}
