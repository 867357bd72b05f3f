package app.graphql.adapter

import app.graphql.UserStatisticsItemsData
import app.graphql.UserStatisticsItem
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * A required list of statistics items, each parsed by IdTypeAdapter.
 */
object UserStatisticsAdapter : a<UserStatisticsItemsData> {
    val RESPONSE_NAMES = listOf("userStatisticsItems")
    override fun e(reader: d_2, customScalarAdapters: i_2): UserStatisticsItemsData {
        var userStatisticsItems: List<UserStatisticsItem>? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> userStatisticsItems = c_2.a(c_2.c(IdTypeAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if the userStatisticsItems key was absent; an empty list passes through.
        return UserStatisticsItemsData(userStatisticsItems = userStatisticsItems!!)
    }

    /**
     * The write side must use the same element adapter as the read side, or the items will not
     * round-trip.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: UserStatisticsItemsData) {
        writer.S0("userStatisticsItems")
        c_2.a(c_2.c(IdTypeAdapter, false)).d(writer, customScalarAdapters, value.userStatisticsItems)
    }
}
