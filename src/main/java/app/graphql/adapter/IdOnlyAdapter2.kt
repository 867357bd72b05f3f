package app.graphql.adapter

import app.graphql.UpdateMomentsSettingsInput
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object IdOnlyAdapter2 : hh.a<UpdateMomentsSettingsInput> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads a bare id object; fields other than id end parsing.
     */
    override fun e(reader: d_2, customScalarAdapters: i_2): UpdateMomentsSettingsInput {
        var id: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id throws a null-pointer error.
        return UpdateMomentsSettingsInput(id = id!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: UpdateMomentsSettingsInput) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
