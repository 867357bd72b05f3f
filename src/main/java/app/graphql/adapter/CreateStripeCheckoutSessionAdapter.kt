/*
 * Converts the createStripeCheckoutSession response between JSON and
 * CreateStripeCheckoutSessionData; here the field is a single non-null string rather than an
 * object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateStripeCheckoutSessionData

object CreateStripeCheckoutSessionAdapter : Adapter<CreateStripeCheckoutSessionData> {
    val RESPONSE_NAMES = listOf("createStripeCheckoutSession")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStripeCheckoutSessionData {
        var createStripeCheckoutSession: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads a plain JSON string, and the value is kept as it arrives
                // with no further parsing here.
                0 -> createStripeCheckoutSession = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the field never appeared in the response, so a successful read always
        // carries a non-null string.
        return CreateStripeCheckoutSessionData(createStripeCheckoutSession = createStripeCheckoutSession!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateStripeCheckoutSessionData) {
        writer.name("createStripeCheckoutSession")
        // Writes the string under the same name that fromJson reads, so the output of toJson can
        // be read back by fromJson.
        StringAdapter.toJson(writer, customScalarAdapters, value.createStripeCheckoutSession)
    }
}
