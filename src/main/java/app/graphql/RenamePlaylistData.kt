package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response data of renamePlaylist: the renamed playlist with its typename.
 */
data class RenamePlaylistData(
    val renamePlaylist: UpdatePlaylist,
) : Mutation.Data
