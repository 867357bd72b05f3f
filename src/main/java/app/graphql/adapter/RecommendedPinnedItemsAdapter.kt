package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.UserRecommendedPinnedItemsData

/**
 * Decodes userRecommendedPinnedItems elements via TypenameAdapter into an untyped list.
 */
object RecommendedPinnedItemsAdapter : a<UserRecommendedPinnedItemsData> {
    val RESPONSE_NAMES = listOf("userRecommendedPinnedItems")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): UserRecommendedPinnedItemsData {
        var linkedItems: List<Any>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // true is passed to c_2.c here, unlike IdTypeAdapter3 above, so elements are read
                // with the same flag as fragment-backed adapters.
                0 -> linkedItems = c_2.a(c_2.c(TypenameAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UserRecommendedPinnedItemsData(
            userRecommendedPinnedItems = linkedItems!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UserRecommendedPinnedItemsData,
    ) {
        writer.S0("userRecommendedPinnedItems")
        // Must match the read wrapping, including the true flag.
        c_2.a(c_2.c(TypenameAdapter, true)).d(writer, customScalarAdapters, value.userRecommendedPinnedItems)
    }
}
