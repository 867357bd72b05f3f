package app.graphql.adapter

import app.graphql.UpdateUserStatisticsData
import app.graphql.UpdateUserStatisticsItem
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the "updateUserStatisticsItem" list, each element read by IdAndTypeAdapter, into
 * UpdateUserStatisticsData.
 */
public object UpdateUserStatisticsItemAdapter : Adapter<UpdateUserStatisticsData> {
    private val RESPONSE_NAMES: List<String> = listOf("updateUserStatisticsItem")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateUserStatisticsData {
        var _updateUserStatisticsItem: List<UpdateUserStatisticsItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.a wraps the element adapter, so the field is read as a list; an empty
                // array gives an empty list.
                0 -> _updateUserStatisticsItem =
                        Adapters.a(Adapters.obj(IdAndTypeAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! means a missing list field throws NullPointerException rather than becoming an
        // empty list.
        return UpdateUserStatisticsData(
            updateUserStatisticsItem = _updateUserStatisticsItem!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateUserStatisticsData
    ) {
        writer.S0("updateUserStatisticsItem")
        Adapters.a(Adapters.obj(IdAndTypeAdapter, false)).toJson(writer, customScalarAdapters,
                value.updateUserStatisticsItem)
    }
}
