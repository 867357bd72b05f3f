package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * copyPlaylist is non-null, so the parse fails if the server returns null.
 */
data class CopyPlaylistData(val copyPlaylist: CopyPlaylist) : Mutation.Data {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(copyPlaylist=$copyPlaylist)"
}
