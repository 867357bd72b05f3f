package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.UpdateUserAgendaItemData

/**
 * Decodes updateUserAgendaItem elements via IdTypeAdapter3 into an untyped list.
 */
object UpdateUserAgendaItemAdapter : a<UpdateUserAgendaItemData> {
    val RESPONSE_NAMES = listOf("updateUserAgendaItem")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): UpdateUserAgendaItemData {
        var items: List<Any>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Non-null list and elements; an absent key fails at the !! below.
                0 -> items = c_2.a(c_2.c(IdTypeAdapter3, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpdateUserAgendaItemData(
            updateUserAgendaItem = items!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UpdateUserAgendaItemData,
    ) {
        writer.S0("updateUserAgendaItem")
        // Same wrapping as the read path so the list round-trips.
        c_2.a(c_2.c(IdTypeAdapter3, false)).d(writer, customScalarAdapters, value.updateUserAgendaItem)
    }
}
