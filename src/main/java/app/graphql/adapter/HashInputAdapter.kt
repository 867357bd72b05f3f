package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.RemoveContentPointer

/**
 * Reads one required hash key into RemoveContentPointer.
 */
object HashInputAdapter : a<RemoveContentPointer> {
    val RESPONSE_NAMES = listOf("hash")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): RemoveContentPointer {
        var hash: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> hash = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws when the hash key is absent.
        return RemoveContentPointer(
            hash = hash!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoveContentPointer,
    ) {
        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, value.hash)
    }
}
