package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.RemoveContentPointer
import app.graphql.RemoveContentPointerData

/**
 * Wraps the removeContentPointer list, each element decoded by HashInputAdapter.
 */
object RemoveContentPointerAdapter : a<RemoveContentPointerData> {
    val RESPONSE_NAMES = listOf("removeContentPointer")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): RemoveContentPointerData {
        var removeContentPointer: List<RemoveContentPointer>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Non-null list of non-null elements; a JSON null here fails in the list adapter.
                0 -> removeContentPointer = c_2.a(c_2.c(HashInputAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RemoveContentPointerData(
            removeContentPointer = removeContentPointer!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoveContentPointerData,
    ) {
        writer.S0("removeContentPointer")
        // Uses the same wrapping as the read path so output round-trips.
        c_2.a(c_2.c(HashInputAdapter, false)).d(writer, customScalarAdapters, value.removeContentPointer)
    }
}
