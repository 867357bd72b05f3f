/*
 * Converts an audio object into Audio and back; it holds a required string id, a required integer
 * length and an optional url. toJson writes the three keys in a fixed order. fromJson accepts them
 * in any order, filling one local variable per key.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Audio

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
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("length")
        IntAdapter.toJson(writer, customScalarAdapters, value.length)
        writer.name("url")
        // A null url is written out as a JSON null rather than being left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Audio {
        var id: String? = null
        var length: Int? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and length must both have appeared, or their !! throws. url may be missing or null;
        // for example, {"id":"a","length":30} gives url = null.
        return Audio(
            id = id!!,
            length = length!!,
            url = url
        )
    }
}
