/*
 * Value holder for a device's id and nullable appsflyer_id; equals compares both fields.
 */
package app.graphql

class AddDevice(
    val id: String,
    val appsflyer_id: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddDevice) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (appsflyer_id != other.appsflyer_id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = id.hashCode()
        // A null appsflyer_id contributes 0, so hashing the nullable field never throws.
        result = 31 * result + (appsflyer_id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AddDevice(id=$id, appsflyer_id=$appsflyer_id)"
}
