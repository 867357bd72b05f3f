/*
 * Converts an object into UpdatePlaylist, which holds its __typename plus a playlist fragment
 * handled by app.fragment.PlaylistFragmentAdapter. Reading scans the object once for __typename,
 * then rewinds and lets the fragment adapter scan it again. The caller must therefore supply a
 * reader that supports rewind. Writing puts __typename first and the fragment's fields after it,
 * in the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdatePlaylist

internal object ItemAdapter : Adapter<UpdatePlaylist> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePlaylist
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.fragment.PlaylistFragmentAdapter.toJson(writer, customScalarAdapters, value.playlistFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePlaylist {
        // Only __typename is kept from this first pass; the fragment's fields are taken from the
        // second pass that follows the rewind.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val playlistFragment = app.fragment.PlaylistFragmentAdapter.fromJson(reader,
                customScalarAdapters)
        return UpdatePlaylist(
            __typename = typename!!,
            playlistFragment = playlistFragment
        )
    }
}
