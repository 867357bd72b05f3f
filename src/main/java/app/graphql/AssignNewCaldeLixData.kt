package app.graphql

import app.network.apollo.ResponseBody

/**
 * The field's type is AssignNewCaldeLixInput even though it is response data.
 */
data class AssignNewCaldeLixData(
    val assignNewCaldeLix: AssignNewCaldeLixInput
) : ResponseBody {
    override fun toString(): String {
        return "Data(assignNewCaldeLix=$assignNewCaldeLix)"
    }
}
