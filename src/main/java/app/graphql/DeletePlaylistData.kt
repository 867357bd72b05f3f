/*
 * Mutation result whose deletePlaylist payload is non-null; toString prints the object as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class DeletePlaylistData(
    val deletePlaylist: DeletePlaylistPayload
) : Mutation.Data {
    override fun toString(): String {
        return "Data(deletePlaylist=$deletePlaylist)"
    }
}
