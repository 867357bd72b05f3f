/*
 * Describes the pin mutation: the PinInput is sent under the variable name pinInput and passed to
 * the server's pin field as its data argument. Only the returned status is requested, and
 * PinAdapter decodes it into PinData.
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
import app.api.input.PinInput
import app.graphql.adapter.PinAdapter

data class PinMutation(val pinInput: PinInput) : Mutation<PinData> {
    override fun id(): String = "73bf7a37331d10d7271cedfddbd13fc869c9437ed667ae1a83b00d6c7a1588aa"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "pin"

    override fun document(): String =
        "mutation pin(\$pinInput: PinInput!) { pin(data: \$pinInput) { status } }"

    override fun adapter(): Adapter<PinData> = ObjectAdapter(PinAdapter, false)

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is named pinInput in document() even though the field argument is data, so
        // this key must stay pinInput.
        writer.name("pinInput")
        ObjectAdapter(SchemaTypes.pinInputAdapter, false).toJson(writer, customScalarAdapters, pinInput)
    }
}
