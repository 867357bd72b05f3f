/*
 * Converts an UpdateSettingsResult to and from a JSON object holding one required string,
 * "message". UpdateSettingsAdapter uses it for the nested settings result.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateSettingsResult

object MessageAdapter : Adapter<UpdateSettingsResult> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateSettingsResult {
        var message: String? = null
        // Runs until selectName returns anything other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // "message" is required here even though the parent field may be null. An object that is
        // present but lacks "message" throws NullPointerException.
        return UpdateSettingsResult(
            message = message!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSettingsResult,
    ) {
        // Only the field is written. The ObjectAdapter around this adapter opens and closes the
        // object.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
