/*
 * Reads the addProgressStart response object into AddProgressStartData and writes it back.
 * fromJson scans the object's names and sends the "addProgressStart" value through a nullable
 * object adapter over DeviceIdAdapter. toJson writes that name with the same adapter chain, so its
 * output has the shape fromJson reads.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.AddProgressStartData
import app.graphql.AddProgressStartPayload

public object AddProgressStartAdapter : Adapter<AddProgressStartData> {
    private val RESPONSE_NAMES: List<String> = listOf("addProgressStart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddProgressStartData {
        var _addProgressStart: AddProgressStartPayload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null yields null here without DeviceIdAdapter being called.
                0 -> _addProgressStart =
                        NullableAdapter(ObjectAdapter(DeviceIdAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: a missing field and an explicit JSON null both leave
        // addProgressStart null.
        return AddProgressStartData(
            addProgressStart = _addProgressStart
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddProgressStartData
    ) {
        writer.name("addProgressStart")
        NullableAdapter(ObjectAdapter(DeviceIdAdapter, false)).toJson(writer,
            customScalarAdapters, value.addProgressStart)
    }
}
