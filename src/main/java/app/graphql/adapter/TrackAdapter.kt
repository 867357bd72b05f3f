package app.graphql.adapter

import app.graphql.Audio
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Maps Audio to and from an object with "id", "length" and an optional "url".
 */
internal object TrackAdapter : Adapter<Audio> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "length",
        "url"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Audio
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("length")
        // length is a required Int; IntAdapter writes it as a JSON number.
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.length)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Audio {
        var id: String? = null
        var length: Int? = null
        var url: String? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES: 0 "id", 1 "length", 2 "url".
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> length = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and length must be present or this throws; url may be missing or null.
        return Audio(
            id = id!!,
            length = length!!,
            url = url
        )
    }
}
