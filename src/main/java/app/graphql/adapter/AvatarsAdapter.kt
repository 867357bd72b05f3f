package app.graphql.adapter

import app.graphql.AvatarsData
import app.graphql.Thumbnails
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps AvatarsData to and from an object holding a single "avatars" array.
 */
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
        // Each element is a non-null Thumbnails object written by IdThumbnailsAdapter; the false
        // flag is passed through to Adapters.obj unchanged.
        Adapters.list(Adapters.obj(IdThumbnailsAdapter, false)).toJson(writer,
                customScalarAdapters, value.avatars)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvatarsData {
        var avatars: List<Thumbnails>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> avatars = Adapters.list(Adapters.obj(IdThumbnailsAdapter, false)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A missing "avatars" key makes this throw; an empty array gives an empty list.
        return AvatarsData(avatars = avatars!!)
    }
}
