/*
 * Turns the fields of one JSON object into an Avatar and back: id is a required string and
 * thumbnails is an optional nested object for ThumbnailAdapter. It does not open or close the
 * object itself, so a caller has to do that, as ObjectAdapter does.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Avatar
import app.graphql.Thumbnails

object IdThumbnailsAdapter : Adapter<Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
        var id: String? = null
        var thumbnails: Thumbnails? = null
        while (true) {
            // The index returned is the name's position in RESPONSE_NAMES, so 0 is id and 1 is
            // thumbnails; reordering the list would swap the branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> thumbnails = NullableAdapter(ObjectAdapter(ThumbnailAdapter,
                        false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Avatar(id!!, thumbnails)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Avatar) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("thumbnails")
        NullableAdapter(ObjectAdapter(ThumbnailAdapter,
                false)).toJson(writer, customScalarAdapters, value.thumbnails)
    }

    val RESPONSE_NAMES = listOf("id", "thumbnails")
}
