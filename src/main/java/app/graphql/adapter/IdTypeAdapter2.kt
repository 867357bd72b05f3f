package app.graphql.adapter

import app.api.input.AgendaItemType
import app.cache.query.CommonUtils
import app.graphql.UserAgendaItem
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object IdTypeAdapter2 : hh.a<UserAgendaItem> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type")
    override fun e(reader: d_2, customScalarAdapters: i_2): UserAgendaItem {
        var id: String? = null
        var type: AgendaItemType? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                // An unrecognised type string maps to UNKNOWN__ instead of failing, so new server
                // values still parse.
                1 -> type = CommonUtils.readString(
                    reader,
                    "reader",
                    customScalarAdapters,
                    "customScalarAdapters"
                ).let { value ->
                    AgendaItemType.values().firstOrNull { it.rawValue == value }
                } ?: AgendaItemType.UNKNOWN__
                else -> break
            }
        }
        // Both fields are required; absence of either throws here.
        return UserAgendaItem(id = id!!, type = type!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: UserAgendaItem) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.S0("type")
        // The enum is written as its raw string, so UNKNOWN__ round-trips as its own rawValue, not
        // the original server text.
        writer.Q(value.type.rawValue)
    }
}
