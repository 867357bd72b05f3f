/*
 * Maps the result that holds the updateMomentsSettings object to MomentsSettingsData.
 * IdOnlyAdapter2 reads and writes the id of the nested object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MomentsSettingsData
import app.graphql.UpdateMomentsSettings

object UpdateMomentsSettingsDataAdapter : Adapter<MomentsSettingsData> {
    val RESPONSE_NAMES: List<String> = listOf("updateMomentsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MomentsSettingsData {
        var updateMomentsSettings: UpdateMomentsSettings? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing false leaves the object unbuffered, which is enough because
                // IdOnlyAdapter2 reads each field once and never rewinds.
                0 -> updateMomentsSettings = ObjectAdapter(IdOnlyAdapter2, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // MomentsSettingsData is built positionally here, and a missing updateMomentsSettings
        // throws at the !!.
        return MomentsSettingsData(updateMomentsSettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MomentsSettingsData) {
        writer.name("updateMomentsSettings")
        ObjectAdapter(IdOnlyAdapter2, false).toJson(writer, customScalarAdapters, value.updateMomentsSettings)
    }
}
