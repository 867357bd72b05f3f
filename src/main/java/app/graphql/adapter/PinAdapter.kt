package app.graphql.adapter

import app.graphql.Pin
import app.graphql.PinData
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "pin" object, read by StatusAdapter, into PinData.
 */
public object PinAdapter : Adapter<PinData> {
    private val RESPONSE_NAMES: List<String> = listOf("pin")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PinData {
        var _pin: Pin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _pin = Adapters.obj(StatusAdapter, false).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! makes "pin" required; when it is absent, NullPointerException is thrown and no
        // PinData is returned.
        return PinData(
            pin = _pin!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PinData
    ) {
        writer.S0("pin")
        Adapters.obj(StatusAdapter, false).toJson(writer, customScalarAdapters, value.pin)
    }
}
