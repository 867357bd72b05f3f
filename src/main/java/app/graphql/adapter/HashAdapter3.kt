package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.HideContentPointerPayload

/**
 * Reads one required hash key; same shape as HashInputAdapter but for a different result type.
 */
object HashAdapter3 : a<HideContentPointerPayload> {
    val RESPONSE_NAMES = listOf("hash")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): HideContentPointerPayload {
        var hash: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> hash = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when hash is missing.
        return HideContentPointerPayload(
            hash = hash!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: HideContentPointerPayload,
    ) {
        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, value.hash)
    }
}
