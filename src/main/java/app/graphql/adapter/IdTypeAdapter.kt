package app.graphql.adapter

import app.api.input.ContentType
import app.cache.query.CommonUtils
import app.cache.util.DownloadTrackUtils
import app.graphql.UserStatisticsItem
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * A statistics item with its id and a content type parsed from its raw string value.
 */
object IdTypeAdapter : a<UserStatisticsItem> {
    val RESPONSE_NAMES = listOf("id", "type")
    override fun e(reader: d_2, customScalarAdapters: i_2): UserStatisticsItem {
        var id: String? = null
        var type: ContentType? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                // The raw type string is mapped through DownloadTrackUtils.fromRawValue, so what
                // an unknown value produces depends on that mapper.
                1 -> type = DownloadTrackUtils.fromRawValue(CommonUtils.readRawValue(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                else -> break@loop
            }
        }

        // Both id and type are required; either missing throws.
        return UserStatisticsItem(
            id = id!!,
            type = type!!,
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: UserStatisticsItem) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.S0("type")
        // Writes the enum's raw value directly so it matches what the read side parses back.
        writer.Q(value.type.rawValue)
    }
}
