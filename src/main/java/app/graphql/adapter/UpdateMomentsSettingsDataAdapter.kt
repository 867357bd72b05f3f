package app.graphql.adapter

import app.graphql.MomentsSettingsData
import app.graphql.UpdateMomentsSettingsInput
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object UpdateMomentsSettingsDataAdapter : hh.a<MomentsSettingsData> {
    val RESPONSE_NAMES: List<String> = listOf("updateMomentsSettings")

    override fun e(reader: d_2, customScalarAdapters: i_2): MomentsSettingsData {
        var updateMomentsSettings: UpdateMomentsSettingsInput? = null
        while (true) {
            // The index is the field's position in RESPONSE_NAMES; any other result, including an
            // unknown or exhausted field, ends the loop.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> updateMomentsSettings = c_2.c(IdOnlyAdapter2, false).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing updateMomentsSettings field fails here with a null-pointer error rather than
        // producing partial data.
        return MomentsSettingsData(updateMomentsSettings!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: MomentsSettingsData) {
        writer.S0("updateMomentsSettings")
        c_2.c(IdOnlyAdapter2, false).b(writer, customScalarAdapters, value.updateMomentsSettings)
    }
}
