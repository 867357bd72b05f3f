/*
 * Converts a response holding an avatars array into AvatarsData and back. Each array element is an
 * object handled by IdThumbnailsAdapter. That adapter is wrapped first in ObjectAdapter, which
 * handles the object braces, and then in ListAdapter, which handles the array.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AvatarsData
import app.graphql.Avatar

internal object AvatarsAdapter : Adapter<AvatarsData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "avatars"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AvatarsData
    ) {
        writer.name("avatars")
        ListAdapter(ObjectAdapter(IdThumbnailsAdapter, false)).toJson(writer,
                customScalarAdapters, value.avatars)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvatarsData {
        var avatars: List<Avatar>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty JSON array yields an empty list and passes the !! check below; only a
                // missing avatars key makes that check throw.
                0 -> avatars = ListAdapter(ObjectAdapter(IdThumbnailsAdapter, false)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return AvatarsData(avatars = avatars!!)
    }
}
