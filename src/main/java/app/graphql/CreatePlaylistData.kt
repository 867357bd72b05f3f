/*
 * Mutation result root holding the created playlist; toString labels it Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class CreatePlaylistData(
    val createPlaylist: CreatePlaylist
) : Mutation.Data {
    override fun toString(): String = "Data(createPlaylist=$createPlaylist)"
}
