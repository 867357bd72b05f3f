package app.graphql.adapter

import app.graphql.ResetStandardContent
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Each element of the resetStandardContent list carries only its id.
 */
object ItemIdAdapter : a<ResetStandardContent> {
    val RESPONSE_NAMES = listOf("id")
    override fun e(reader: d_2, customScalarAdapters: i_2): ResetStandardContent {
        var id: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The id is required; a missing key throws here.
        return ResetStandardContent(id = id!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: ResetStandardContent) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
