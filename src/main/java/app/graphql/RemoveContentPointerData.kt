package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * Elements are untyped, so each entry is kept as the raw parsed value.
 */
data class RemoveContentPointerData(val removeContentPointer: List<RemoveContentPointer>) : Mutation.Data {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(removeContentPointer=$removeContentPointer)"
}
