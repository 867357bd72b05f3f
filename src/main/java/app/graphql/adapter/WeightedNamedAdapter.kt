package app.graphql.adapter

import app.graphql.Variant
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object WeightedNamedAdapter : hh.a<Variant> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "weight")
    override fun e(reader: d_2, customScalarAdapters: i_2): Variant {
        var id: String? = null
        var name: String? = null
        var weight: Double? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                1 -> name = c_2.a.e(reader, customScalarAdapters)
                // Weight is read as a double; no range or sum over variants is checked.
                2 -> weight = c_2.c.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required; absence of any throws here.
        return Variant(id = id!!, name = name!!, weight = weight!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: Variant) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.S0("name")
        c_2.a.b(writer, customScalarAdapters, value.name)
        writer.S0("weight")
        c_2.c.b(writer, customScalarAdapters, value.weight)
    }
}
