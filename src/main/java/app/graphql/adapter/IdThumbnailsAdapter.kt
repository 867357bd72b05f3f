package app.graphql.adapter

import app.graphql.Avatar
import app.graphql.Thumbnails
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object IdThumbnailsAdapter : Adapter<Avatar> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
        var id: String? = null
        var thumbnails: Thumbnails? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
                // thumbnails may be null or absent without causing an error.
                1 -> thumbnails = Adapters.nullable(Adapters.obj(ThumbnailAdapter,
                        false)).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is required, and thumbnails stays null when it was not read.
        return Avatar(id!!, thumbnails)
    }

    /**
     * Both keys are always written, with thumbnails written as null when it is absent.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Avatar) {
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("thumbnails")
        Adapters.nullable(Adapters.obj(ThumbnailAdapter,
                false)).write(writer, customScalarAdapters, value.thumbnails)
    }

    /**
     * The order here sets the selectName indices used in read.
     */
    val RESPONSE_NAMES = listOf("id", "thumbnails")
}
