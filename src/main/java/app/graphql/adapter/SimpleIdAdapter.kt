package app.graphql.adapter

import app.graphql.AssignNewCaldeLixInput
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object SimpleIdAdapter : hh.a<AssignNewCaldeLixInput> {
    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun e(reader: d_2, customScalarAdapters: i_2): AssignNewCaldeLixInput {
        var id: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id throws; no format check is made.
        return AssignNewCaldeLixInput(id = id!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: AssignNewCaldeLixInput) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
