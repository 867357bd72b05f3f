/*
 * Describes the playlist query. The id is written as the ID! variable, and the playlist in the
 * reply, selected through playlistFragment, is parsed by PlaylistAdapter into PlaylistData.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.PlaylistAdapter

data class PlaylistQuery(
    val id: String
) : Query<PlaylistData> {

    override fun adapter() = ObjectAdapter(PlaylistAdapter, false)

    override fun id(): String = "18ba573127cc306d987e69f9a82ef8757d9f67f2a893ac52389a69d68b19c3b9"

    /**
     * Items select only hash and type, so each playlist entry in the reply carries just those two
     * fields.
     */
    override fun document(): String = "query playlist(\$id: ID!) { playlist(id: \$id) { __typename ...playlistFragment } }  fragment playlistFragment on Playlist { created_at description id client_id image { url } items { hash type } title type updated_at new_until }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "playlist"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The schema declares $id as ID!, yet it is written as a plain string, because GraphQL ID
        // values travel as JSON strings.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }
}
