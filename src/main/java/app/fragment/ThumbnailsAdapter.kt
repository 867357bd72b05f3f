/*
 * Reads and writes Avatar as a JSON object holding an id and an optional nested thumbnails object,
 * which ThumbAdapter handles inside ObjectAdapter.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ThumbnailsAdapter : Adapter<app.fragment.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.fragment.Avatar {
        var id: String? = null
        var thumbnails: ThumbX2? = null
        while (true) {
            // Keys may arrive in either order, and the loop stops at the first selectName result
            // that matches no branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> thumbnails =
                    NullableAdapter(ObjectAdapter(ThumbAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is required, so its absence throws NullPointerException at the !!, while a missing or
        // null thumbnails stays null.
        return app.fragment.Avatar(
            id = id!!,
            thumbnails = thumbnails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.Avatar) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("thumbnails")
        // Mirrors the read side: NullableAdapter writes a JSON null when thumbnails is null and
        // otherwise writes the nested object.
        NullableAdapter(ObjectAdapter(ThumbAdapter, false)).toJson(writer, customScalarAdapters, value.thumbnails)
    }

    val RESPONSE_NAMES = listOf("id", "thumbnails")
}
