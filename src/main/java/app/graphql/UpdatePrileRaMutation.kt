/*
 * Describes a mutation that sends one UpdateContentPointerInput as the $data variable and asks
 * back only the hash. serializeVariables writes that input, and UpdateContentPointerAdapter parses
 * the reply into UpdateContentPointerData. As a data class, two instances are equal when their
 * inputs are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UpdateContentPointerAdapter
import app.api.input.UpdateContentPointerInput
import app.api.input.adapter.SchemaTypes

data class UpdatePrileRaMutation(
    val data: UpdateContentPointerInput
): Mutation<UpdateContentPointerData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updatePrileRa"
    override fun id(): String = "69d6219582021a1b8812873c4982868e77927742151560ae10c5c500982539ac"
    /**
     * The operation is named updatePrileRa but calls the updateContentPointer field;
     * the variable is a required input object.
     */
    override fun document(): String = "mutation updatePrileRa(\$data: UpdateContentPointerInput!) { updateContentPointer(data: \$data) { hash } }"
    override fun adapter(): Adapter<UpdateContentPointerData> = ObjectAdapter(UpdateContentPointerAdapter, false)


    /**
     * Writes the key data to match $data, then writes the input as a nested JSON object through
     * the SchemaTypes adapter wrapped in ObjectAdapter. Nothing else is written, so the caller
     * opens and closes the enclosing object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        ObjectAdapter(SchemaTypes.updateContentPointerInput, false).toJson(writer, customScalarAdapters, data)

    }

    override fun toString(): String {
        return "UpdatePrileRaMutation(data=$data)"
    }
}
