package app.graphql.adapter

import app.api.input.ContentType
import app.cache.query.CommonUtils
import app.cache.util.DownloadTrackUtils
import app.graphql.UpdateUserStatisticsItem
import hh.Adapter
import hh.Adapters
import hh.CustomScalarAdapters
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps an object with "id" and "type" to UpdateUserStatisticsItem; RESPONSE_NAMES order fixes the
 * indices, 0 for id and 1 for type.
 */
public object IdAndTypeAdapter : Adapter<UpdateUserStatisticsItem> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "type")

    public override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateUserStatisticsItem {
        var _id: String? = null
        var _type: ContentType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Reads the raw enum string and maps it to its ContentType
                    val rawValue = CommonUtils.readString(reader, "reader", customScalarAdapters,
                        "customScalarAdapters")
                    // The raw string is converted to a ContentType through DownloadTrackUtils
                    // rather than a generic adapter.
                    _type = DownloadTrackUtils.toContentType(rawValue)
                }
                else -> break
            }
        }
        // Both fields are required: either one missing makes its !! throw NullPointerException.
        return UpdateUserStatisticsItem(
            id = _id!!,
            type = _type!!
        )
    }

    public override
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateUserStatisticsItem
    ) {
        writer.S0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
        writer.S0("type")
        // Writes the enum's rawValue string so the output holds the same text that fromJson reads
        // back.
        writer.Q(value.type.rawValue)
    }
}
