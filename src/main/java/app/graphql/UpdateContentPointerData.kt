/*
 * Mutation result holding the list of updated content pointers, which may be empty, printed under
 * the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateContentPointerData(
    val updateContentPointer: List<UpdateContentPointer>
) : Mutation.Data {
    override fun toString(): String {
        return "Data(updateContentPointer=$updateContentPointer)"
    }
}
