/*
 * Converts an object that carries one required status string to and from Pin.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Pin

object StatusAdapter : Adapter<Pin> {
    val RESPONSE_NAMES: List<String> = listOf("status")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pin {
        var status: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // status is kept as a plain string with no check of its value, and if it is absent the !!
        // throws.
        return Pin(status = status!!)
    }
    /**
     * Only the name and the value are written, and the caller opens and closes the JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pin) {
        writer.name("status")
        StringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
