/*
 * Reads the pin response object into PinData and writes it back. ObjectAdapter opens and closes
 * the nested pin object around StatusAdapter's reads and writes. The outer field is required.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Pin
import app.graphql.PinData

public object PinAdapter : Adapter<PinData> {
    private val RESPONSE_NAMES: List<String> = listOf("pin")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinData {
        var _pin: Pin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _pin = ObjectAdapter(StatusAdapter, false).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // A missing "pin" field makes the !! throw NullPointerException rather than build PinData.
        return PinData(
            pin = _pin!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PinData
    ) {
        writer.name("pin")
        // Uses the same ObjectAdapter over StatusAdapter as fromJson, so the written output keeps
        // the shape fromJson reads.
        ObjectAdapter(StatusAdapter, false).toJson(writer, customScalarAdapters, value.pin)
    }
}
