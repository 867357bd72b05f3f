/*
 * Handles the top-level "updateSettings" field, which, unlike the other top-level fields in these
 * adapters, may be null. A NullableAdapter around an unbuffered ObjectAdapter on MessageAdapter
 * reads either null or an object, and writes null or the object back.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateSettingsData
import app.graphql.UpdateSettingsResult

object UpdateSettingsAdapter : Adapter<UpdateSettingsData> {
    val RESPONSE_NAMES = listOf("updateSettings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateSettingsData {
        var updateSettings: UpdateSettingsResult? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null gives null without calling MessageAdapter.
                0 -> updateSettings = NullableAdapter(ObjectAdapter(MessageAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no !! here, so a missing "updateSettings" also leaves null rather than
        // throwing.
        return UpdateSettingsData(
            updateSettings = updateSettings,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSettingsData,
    ) {
        writer.name("updateSettings")
        // A null value is written as JSON null.
        NullableAdapter(ObjectAdapter(MessageAdapter, false)).toJson(writer, customScalarAdapters, value.updateSettings)
    }
}
