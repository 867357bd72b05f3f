/*
 * Describes the userPlaylists query, which takes no arguments; UserPlaylistsAdapter parses its
 * reply into UserPlaylistsData. The document holds the query and the playlistFragment it spreads.
 * For each playlist it asks for timestamps, ids, image url, items with hash and type, title, type
 * and new_until.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UserPlaylistsAdapter

class UserPlaylistsQuery: Query<UserPlaylistsData>{
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name() = "userPlaylists"
    override fun id() = "1606054c0d97d3b4559f7a0c609a522c74b20d05cf0497bb7e1e81f391153edd"
    override fun document() = "query userPlaylists { userPlaylists { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"
    override fun adapter(): Adapter<UserPlaylistsData> = ObjectAdapter(UserPlaylistsAdapter, false)
    // this query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
    /**
     * Equality and hash code depend only on the class, since the query holds no state, so any two
     * instances are interchangeable.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class
    override fun hashCode(): Int = this::class.hashCode()
}
