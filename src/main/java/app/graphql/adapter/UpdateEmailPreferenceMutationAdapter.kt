/*
 * Maps the updateEmailPreference mutation result to UpdateEmailPreferenceData and back, passing
 * the payload object to UpdateEmailPreferencePayloadAdapter through a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateEmailPreferenceData
import app.graphql.UpdateEmailPreference

object UpdateEmailPreferenceMutationAdapter : Adapter<UpdateEmailPreferenceData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailPreferenceData {
        var updateEmailPreference: UpdateEmailPreference? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the payload, so its adapter can rewind and let UserAdapter
                // read the same object again.
                0 -> updateEmailPreference = ObjectAdapter(UpdateEmailPreferencePayloadAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The payload is required; if the key is absent, the variable stays null and !! throws.
        return UpdateEmailPreferenceData(updateEmailPreference!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateEmailPreferenceData) {
        writer.name("updateEmailPreference")
        // Writing goes through the same buffered wrapper as reading.
        ObjectAdapter(UpdateEmailPreferencePayloadAdapter, true).toJson(writer, customScalarAdapters, value.updateEmailPreference)
    }

    val RESPONSE_NAMES = listOf("updateEmailPreference")
}
