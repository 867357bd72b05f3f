package app.graphql.adapter

import app.graphql.WinningVariant
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object WinningVariantAdapter : hh.a<WinningVariant> {
    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun e(reader: d_2, customScalarAdapters: i_2): WinningVariant {
        var id: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // The winning variant needs an id; a null winning_variant is handled by the nullable
        // wrapper in ExperimentAdapter.
        return WinningVariant(id = id!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: WinningVariant) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
