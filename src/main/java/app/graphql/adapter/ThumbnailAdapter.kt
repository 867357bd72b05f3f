/*
 * Converts a thumbnails object with one optional string, thumb_x2, into Thumbnails and back.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Thumbnails

internal object ThumbnailAdapter : Adapter<Thumbnails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "thumb_x2"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Thumbnails
    ) {
        writer.name("thumb_x2")
        // NullableStringAdapter writes a JSON null when thumbX2 is null, so the thumb_x2 key is
        // still present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbX2)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Thumbnails {
        var thumbX2: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> thumbX2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: a missing key and an explicit null both give thumbX2 = null, so
        // this read never fails because of that field.
        return Thumbnails(thumbX2 = thumbX2)
    }
}
