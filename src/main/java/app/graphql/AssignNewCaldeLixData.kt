package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * The field's type is AssignNewCaldeLixInput even though it is response data.
 */
data class AssignNewCaldeLixData(
    val assignNewCaldeLix: AssignNewCaldeLixInput
) : Mutation.Data {
    override fun toString(): String {
        return "Data(assignNewCaldeLix=$assignNewCaldeLix)"
    }
}
