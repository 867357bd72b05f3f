/*
 * Turns an Apollo response into a result, and kind picks the branch. Each branch casts the
 * response's c field to the data class for one playlist operation and passes the playlist fragment
 * to the owner's mapper. Kind 1 yields a list. Kinds 3 and 7 wrap the mapped value in Success or
 * fall back to Empty. Kinds 5 and 9 require the fragment. Any other kind hands the whole response
 * to the owner's validator.
 */
package app.mapping2

import com.apollographql.apollo3.api.ApolloResponse
import app.network.auth.ResponseValidator
import app.graphql.CopyPlaylistData
import app.graphql.CreatePlaylistData
import app.graphql.PlaylistData
import app.graphql.UpdatePlaylistData
import app.graphql.UserPlaylistsData
import app.playlist2.PlaylistBaseData
import app.util.optional.Empty
import app.util.optional.Success

class ResponseMapper(
    @JvmField val owner: CollectionItem,
    @JvmField val kind: Int,
) : (ApolloResponse<*>) -> Any? {
    override fun invoke(response: ApolloResponse<*>): Any? = when (kind) {
        1 -> {
            val data = response.c as UserPlaylistsData?
            data?.playlists.orEmpty().map { it.playlistFragment }.map {
                owner.mapper.transform(it) as PlaylistBaseData
            }
        }
        3 -> {
            val data = response.c as PlaylistData?
            val playlist = data?.playlist
            val mapped = playlist?.let { owner.mapper.transform(it.playlistFragment) }
            // A null data object, playlist or mapped value all end in Empty, so callers must
            // handle both results.
            if (mapped != null) Success(mapped) else Empty
        }
        5 -> {
            val data = response.c as UpdatePlaylistData?
            val fragment = data?.updatePlaylist?.playlistFragment
            // A missing updatePlaylist result throws NullPointerException here instead of
            // returning Empty; kind 9 does the same for createPlaylist.
            owner.mapper.transform(fragment!!) as PlaylistBaseData
        }
        9 -> {
            val data = response.c as CreatePlaylistData?
            val fragment = data?.createPlaylist?.playlistFragment
            owner.mapper.transform(fragment!!) as PlaylistBaseData
        }
        7 -> {
            val data = response.c as CopyPlaylistData?
            val playlist = data?.copyPlaylist
            val mapped = playlist?.let { owner.mapper.transform(it.playlistFragment) }
            if (mapped != null) Success(mapped) else Empty
        }
        else -> (owner.validator as ResponseValidator).validate(response)
    }
}
