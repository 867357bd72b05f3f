package app.graphql.adapter

import app.graphql.UpdateContentPointerData
import app.graphql.UpdateContentPointerInput
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * The list is required and each element is non-null; both are asserted on read.
 */
object UpdateContentPointerAdapter : a<UpdateContentPointerData> {
    val RESPONSE_NAMES = listOf("updateContentPointer")
    override fun e(reader: d_2, customScalarAdapters: i_2): UpdateContentPointerData {
        var contentPointers: List<UpdateContentPointerInput>? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Each element is parsed by HashAdapter inside the list wrapper, and a missing
                // list key fails at the assertion below.
                0 -> contentPointers = c_2.a(c_2.c(HashAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpdateContentPointerData(contentPointers = contentPointers!!)
    }

    /**
     * Uses the same wrapper chain as the read side so the output round-trips.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: UpdateContentPointerData) {
        writer.S0("updateContentPointer")
        c_2.a(c_2.c(HashAdapter, false)).d(writer, customScalarAdapters, value.contentPointers)
    }
}
