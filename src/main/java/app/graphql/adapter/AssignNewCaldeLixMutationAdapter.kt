package app.graphql.adapter

import app.graphql.AssignNewCaldeLixData
import app.graphql.AssignNewCaldeLixInput
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

object AssignNewCaldeLixMutationAdapter : Adapter<AssignNewCaldeLixData> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignNewCaldeLixData {
        var assignNewCaldeLix: AssignNewCaldeLixInput? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The payload is one object read by SimpleIdAdapter without buffering.
                0 -> assignNewCaldeLix = Adapters.obj(SimpleIdAdapter, false).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The mutation result is required, and a missing field throws here instead of giving null
        // data.
        return AssignNewCaldeLixData(assignNewCaldeLix!!)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignNewCaldeLixData) {
        writer.name("assignNewCaldeLix")
        // This uses the same adapter and flag as read so that round trips agree.
        Adapters.obj(SimpleIdAdapter, false).write(writer, customScalarAdapters, value.assignNewCaldeLix)
    }

    val RESPONSE_NAMES = listOf("assignNewCaldeLix")
}
