package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.HideContentPointerData
import app.graphql.HideContentPointerPayload

/**
 * Wraps the hideContentPointer list, each element decoded by HashAdapter3.
 */
object HideContentPointerAdapter : a<HideContentPointerData> {
    val RESPONSE_NAMES = listOf("hideContentPointer")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): HideContentPointerData {
        var hideContentPointer: List<HideContentPointerPayload>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // List and elements are non-null; an absent key throws at the !! below.
                0 -> hideContentPointer = c_2.a(c_2.c(HashAdapter3, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return HideContentPointerData(
            hideContentPointer = hideContentPointer!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: HideContentPointerData,
    ) {
        writer.S0("hideContentPointer")
        // Must mirror the read wrapping so serialized data decodes back identically.
        c_2.a(c_2.c(HashAdapter3, false)).d(writer, customScalarAdapters, value.hideContentPointer)
    }
}
