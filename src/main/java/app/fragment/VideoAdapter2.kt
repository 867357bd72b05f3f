/*
 * Reads and writes an Audio2Fragment, a JSON object with id, length, url, url_hls and
 * extend_timestamp. fromJson matches keys by index in RESPONSE_NAMES and builds the fragment once
 * the scan ends, and toJson writes the five keys in list order. DailyQueueAdapter uses it through
 * obj(false) for its audio2 field, and that wrapper opens and closes the object around these
 * calls.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object VideoAdapter2 : Adapter<Audio2Fragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Audio2Fragment {
        var id: String? = null
        var length: Int? = null
        var url: String? = null
        var urlHls: String? = null
        var extendTimestamp: Int? = null

        while (true) {
            // Index k stands for RESPONSE_NAMES[k]; for example, "url_hls" is 3 and fills urlHls.
            // Any result outside 0..4 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> urlHls = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> extendTimestamp = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and length are required and throw at !! when absent; url, urlHls and extendTimestamp
        // stay null if missing.
        return Audio2Fragment(
            id = id!!,
            length = length!!,
            url = url,
            urlHls = urlHls,
            extendTimestamp = extendTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Audio2Fragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("length")
        IntAdapter.toJson(writer, customScalarAdapters, value.length)
        // Nullable fields are still written, as JSON null when unset, so every key appears in the
        // output.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("url_hls")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlHls)
        writer.name("extend_timestamp")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.extendTimestamp)
    }

    val RESPONSE_NAMES = listOf("id", "length", "url", "url_hls", "extend_timestamp")
}
