package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.UpdateSettingsResult

/**
 * Reads the single message key; a missing message throws at construction.
 */
object MessageAdapter : a<UpdateSettingsResult> {
    val RESPONSE_NAMES = listOf("message")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): UpdateSettingsResult {
        var message: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> message = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpdateSettingsResult(
            message = message!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UpdateSettingsResult,
    ) {
        // Key name must match RESPONSE_NAMES for the reader to match it on decode.
        writer.S0("message")
        c_2.a.b(writer, customScalarAdapters, value.message)
    }
}
