package app.graphql.adapter

import app.graphql.UpdateEmailPreferenceData
import app.graphql.UpdateEmailPreferenceData2
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object UpdateEmailPreferenceMutationAdapter : Adapter<UpdateEmailPreferenceData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEmailPreferenceData {
        var updateEmailPreference: UpdateEmailPreferenceData2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The payload is read as a wrapped object that carries its own __typename and user
                // fragment, with buffering on so that its rewind can work.
                0 -> updateEmailPreference = Adapters.obj(UpdateEmailPreferencePayloadAdapter, true).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The mutation result is required, and a missing field throws here.
        return UpdateEmailPreferenceData(updateEmailPreference!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateEmailPreferenceData) {
        writer.name("updateEmailPreference")
        // The second argument to obj has to stay the same as in read so the two directions agree.
        Adapters.obj(UpdateEmailPreferencePayloadAdapter, true).write(writer, customScalarAdapters, value.updateEmailPreference)
    }

    val RESPONSE_NAMES = listOf("updateEmailPreference")
}
