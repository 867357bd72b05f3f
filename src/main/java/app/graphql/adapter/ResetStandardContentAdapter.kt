package app.graphql.adapter

import app.graphql.ResetStandardContent
import app.graphql.ResetStandardContentData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * A required list of reset items, each read by ItemIdAdapter.
 */
object ResetStandardContentAdapter : a<ResetStandardContentData> {
    val RESPONSE_NAMES = listOf("resetStandardContent")
    override fun e(reader: d_2, customScalarAdapters: i_2): ResetStandardContentData {
        var resetStandardContent: List<ResetStandardContent>? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Elements are not nullable; a missing list key fails at the assertion below.
                0 -> resetStandardContent = c_2.a(c_2.c(ItemIdAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if resetStandardContent was absent from the response.
        return ResetStandardContentData(resetStandardContent = resetStandardContent!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: ResetStandardContentData) {
        writer.S0("resetStandardContent")
        c_2.a(c_2.c(ItemIdAdapter, false)).d(writer, customScalarAdapters, value.resetStandardContent)
    }
}
