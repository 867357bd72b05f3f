/*
 * Describes the addDevice GraphQL mutation for the Apollo runtime: it takes one DeviceInput and
 * selects id and appsflyer_id from the result. serializeVariables writes the input under the key
 * data, and adapter() turns the reply into AddDeviceData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.DeviceInput
import app.graphql.adapter.AddDeviceMutationAdapter
import app.api.input.adapter.SchemaTypes

data class AddDeviceMutation(val data: DeviceInput) : Mutation<AddDeviceData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "addDevice"

    override fun document(): String =
        "mutation addDevice(${'$'}data: DeviceInput!) { addDevice(data: ${'$'}data) { id appsflyer_id } }"

    override fun id(): String =
        "aabb972bbff1ed04cde9d282c1eef4d145e078753a5f95c99721b9934349e5a1"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("data")
        // The input object is written by the shared DeviceInput adapter from SchemaTypes, so its
        // field names and null handling are set there, not here.
        ObjectAdapter(SchemaTypes.deviceInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }

    override fun adapter(): Adapter<AddDeviceData> = ObjectAdapter(AddDeviceMutationAdapter, false)
}
