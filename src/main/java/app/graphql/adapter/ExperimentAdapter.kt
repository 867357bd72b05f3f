package app.graphql.adapter

import app.graphql.Experiment2
import app.graphql.Variant
import app.graphql.WinningVariant
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object ExperimentAdapter : hh.a<Experiment2> {
    /**
     * Order matters: each index in the read loop below refers to a position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "variant_assigned", "variants", "winning_variant")
    override fun e(reader: d_2, customScalarAdapters: i_2): Experiment2 {
        var id: String? = null
        var name: String? = null
        var variantAssigned: String? = null
        var variants: List<Variant>? = null
        var winningVariant: WinningVariant? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                1 -> name = c_2.a.e(reader, customScalarAdapters)
                // variantAssigned and winningVariant are nullable and may stay null; id, name and
                // variants are required.
                2 -> variantAssigned = c_2.f.e(reader, customScalarAdapters)
                // Each list element must be a non-null variant object; a null entry is not
                // accepted by this wrapper.
                3 -> variants = c_2.a(c_2.c(WeightedNamedAdapter, false)).a(reader, customScalarAdapters)
                4 -> winningVariant = c_2.b(c_2.c(WinningVariantAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id, name or variants throws here; an empty variants list is accepted.
        return Experiment2(id = id!!, name = name!!, variantAssigned = variantAssigned, variants = variants!!, winningVariant = winningVariant)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: Experiment2) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.S0("name")
        c_2.a.b(writer, customScalarAdapters, value.name)
        writer.S0("variant_assigned")
        c_2.f.b(writer, customScalarAdapters, value.variantAssigned)
        writer.S0("variants")
        // Lists are written with the list adapter's d method, matching a on the read side.
        c_2.a(c_2.c(WeightedNamedAdapter, false)).d(writer, customScalarAdapters, value.variants)
        writer.S0("winning_variant")
        c_2.b(c_2.c(WinningVariantAdapter, false)).b(writer, customScalarAdapters, value.winningVariant)
    }
}
