package app.graphql.adapter

import app.graphql.Faq
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps a Faq to and from an object with three required string fields.
 */
internal object ArticleAdapter : Adapter<Faq> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "content"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Faq
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("content")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Faq {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        while (true) {
            // Result indexes follow RESPONSE_NAMES order: 0 is "id", 1 "title", 2 "content";
            // reordering that list means renumbering these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> content = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the three keys missing from the object makes the matching `!!` throw.
        return Faq(
            id = id!!,
            title = title!!,
            content = content!!
        )
    }
}
