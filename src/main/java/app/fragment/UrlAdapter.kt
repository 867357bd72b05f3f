/*
 * Maps Url to and from a JSON object with a single optional url key.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object UrlAdapter : Adapter<app.fragment.Url> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.fragment.Url {
        var url: String? = null
        while (true) {
            // With url as the only listed name, the loop has a single branch, and if url never
            // appears the result is Url(url = null) rather than an error.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return app.fragment.Url(
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.Url) {
        // Writes only the pair; in DailyAudioAdapter2 this adapter is wrapped in ObjectAdapter,
        // which supplies the braces.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf("url")
}
