/*
 * Mutation response payload that wraps a single AddDevice. Equality and hash come straight from
 * that field, and toString prints it under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


class AddDeviceData(
    val addDevice: AddDevice
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddDeviceData) {
            return false
        }
        if (addDevice != other.addDevice) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = addDevice.hashCode()
        return result
    }

    override fun toString(): String = "Data(addDevice=$addDevice)"
}
