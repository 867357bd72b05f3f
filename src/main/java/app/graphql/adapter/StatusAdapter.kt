package app.graphql.adapter

import app.graphql.Pin
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object StatusAdapter : hh.a<Pin> {
    val RESPONSE_NAMES: List<String> = listOf("status")
    override fun e(reader: d_2, customScalarAdapters: i_2): Pin {
        var status: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> status = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing status throws here; any string value is accepted unchecked.
        return Pin(status = status!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: Pin) {
        writer.S0("status")
        c_2.a.b(writer, customScalarAdapters, value.status)
    }
}
