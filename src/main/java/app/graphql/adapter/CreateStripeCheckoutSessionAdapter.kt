package app.graphql.adapter

import app.graphql.CreateStripeCheckoutSessionData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * The result is a single required string rather than an object.
 */
object CreateStripeCheckoutSessionAdapter : a<CreateStripeCheckoutSessionData> {
    val RESPONSE_NAMES = listOf("createStripeCheckoutSession")
    override fun e(reader: d_2, customScalarAdapters: i_2): CreateStripeCheckoutSessionData {
        var createStripeCheckoutSession: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> createStripeCheckoutSession = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the response lacks the field, so a null session from the server fails here.
        return CreateStripeCheckoutSessionData(createStripeCheckoutSession = createStripeCheckoutSession!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: CreateStripeCheckoutSessionData) {
        writer.S0("createStripeCheckoutSession")
        c_2.a.b(writer, customScalarAdapters, value.createStripeCheckoutSession)
    }
}
