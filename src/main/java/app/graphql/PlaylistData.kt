/*
 * Query result holding one Playlist; toString labels it as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class PlaylistData(
    val playlist: Playlist
) : Query.Data {
    override fun toString(): String = "Data(playlist=$playlist)"
}
