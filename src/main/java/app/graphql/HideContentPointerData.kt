/*
 * Mutation result with a non-null list of hideContentPointer payloads; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class HideContentPointerData(
    val hideContentPointer: List<HideContentPointerPayload>
) : Mutation.Data {
    override fun toString(): String {
        return "Data(hideContentPointer=$hideContentPointer)"
    }
}
