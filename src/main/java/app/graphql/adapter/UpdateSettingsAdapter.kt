package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.UpdateSettingsData
import app.graphql.UpdateSettingsResult

/**
 * Unlike the list adapters here, updateSettings is wrapped as nullable, so null or absence is
 * allowed.
 */
object UpdateSettingsAdapter : a<UpdateSettingsData> {
    val RESPONSE_NAMES = listOf("updateSettings")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): UpdateSettingsData {
        var updateSettings: UpdateSettingsResult? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // A JSON null yields a null result instead of an exception.
                0 -> updateSettings = c_2.b(c_2.c(MessageAdapter, false)).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UpdateSettingsData(
            updateSettings = updateSettings,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UpdateSettingsData,
    ) {
        writer.S0("updateSettings")
        // Writes explicit null when there is no result.
        c_2.b(c_2.c(MessageAdapter, false)).b(writer, customScalarAdapters, value.updateSettings)
    }
}
