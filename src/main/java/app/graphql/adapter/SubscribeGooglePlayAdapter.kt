package app.graphql.adapter

import app.graphql.SubscribeGooglePlay
import app.graphql.SubscribeGooglePlayData
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "subscribeGooglePlay" object into SubscribeGooglePlayData through
 * TypenameFragmentAdapter.
 */
public object SubscribeGooglePlayAdapter : Adapter<SubscribeGooglePlayData> {
    private val RESPONSE_NAMES: List<String> = listOf("subscribeGooglePlay")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SubscribeGooglePlayData {
        var _subscribeGooglePlay: SubscribeGooglePlay? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag passed to Adapters.obj differs from every sibling adapter, which
                // pass false; keep it paired with TypenameFragmentAdapter on both sides.
                0 -> _subscribeGooglePlay =
                        Adapters.obj(TypenameFragmentAdapter, true).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when "subscribeGooglePlay" is absent.
        return SubscribeGooglePlayData(
            subscribeGooglePlay = _subscribeGooglePlay!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SubscribeGooglePlayData
    ) {
        writer.S0("subscribeGooglePlay")
        Adapters.obj(TypenameFragmentAdapter, true).toJson(writer, customScalarAdapters,
                value.subscribeGooglePlay)
    }
}
