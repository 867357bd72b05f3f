package app.graphql.adapter

import app.graphql.UpdateContentPointerInput
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Each element of the updateContentPointer list carries only its hash.
 */
object HashAdapter : a<UpdateContentPointerInput> {
    val RESPONSE_NAMES = listOf("hash")
    override fun e(reader: d_2, customScalarAdapters: i_2): UpdateContentPointerInput {
        var hash: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> hash = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The hash is required; a missing key throws here.
        return UpdateContentPointerInput(hash = hash!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: UpdateContentPointerInput) {
        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, value.hash)
    }
}
