package app.graphql

import app.core.z_2
import app.api.input.DeviceInput
import app.graphql.adapter.AddDeviceMutationAdapter
import app.graphql.type.adapter.SchemaTypes
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * The single data input carries every device field; the response returns only id and appsflyer_id.
 */
data class AddDeviceMutation(val data: DeviceInput) : r_2 {
    override fun name(): String = "addDevice"

    override fun c(): String =
        "mutation addDevice(${'$'}data: DeviceInput!) { addDevice(data: ${'$'}data) { id appsflyer_id } }"

    override fun b(): String =
        "aabb972bbff1ed04cde9d282c1eef4d145e078753a5f95c99721b9934349e5a1"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("data")
        // The whole DeviceInput object is written as one nested value under the name data.
        c_2.c(SchemaTypes.deviceInputAdapter, false).b(writer, customScalarAdapters, data)
    }

    override fun a(): z_2 = c_2.c(AddDeviceMutationAdapter, false)
}
