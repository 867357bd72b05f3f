/*
 * Reads the response's updateUserStatisticsItem array into UpdateUserStatisticsData and writes it
 * back. Each element goes through ObjectAdapter over IdAndTypeAdapter, which decodes an id string
 * and a ContentType. The list itself is required, though an empty array is accepted.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateUserStatisticsData
import app.graphql.UpdateUserStatisticsItem

public object UpdateUserStatisticsItemAdapter : Adapter<UpdateUserStatisticsData> {
    private val RESPONSE_NAMES: List<String> = listOf("updateUserStatisticsItem")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateUserStatisticsData {
        var _updateUserStatisticsItem: List<UpdateUserStatisticsItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For [{"id":"x","type":T}], this gives one UpdateUserStatisticsItem with id "x"
                // and the type returned by ContentType.safeValueOf(T). An element that throws
                // stops decoding of the whole list.
                0 -> _updateUserStatisticsItem =
                        ListAdapter(ObjectAdapter(IdAndTypeAdapter, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when the field was absent.
        return UpdateUserStatisticsData(
            updateUserStatisticsItem = _updateUserStatisticsItem!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateUserStatisticsData
    ) {
        writer.name("updateUserStatisticsItem")
        ListAdapter(ObjectAdapter(IdAndTypeAdapter, false)).toJson(writer, customScalarAdapters,
                value.updateUserStatisticsItem)
    }
}
