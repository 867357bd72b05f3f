package app.graphql.adapter

import app.graphql.UpdateAvatar
import app.graphql.UpdateAvatarData
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object UpdateAvatarDataAdapter : hh.a<UpdateAvatarData> {
    val RESPONSE_NAMES: List<String> = listOf("updateAvatar")
    override fun e(reader: d_2, customScalarAdapters: i_2): UpdateAvatarData {
        var updateAvatar: UpdateAvatar? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // updateAvatar is required; its adapter is wrapped the same way for reading and
                // writing.
                0 -> updateAvatar = c_2.c(WrappedTypenameFragmentAdapter, true).e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing updateAvatar throws here.
        return UpdateAvatarData(updateAvatar = updateAvatar!!)
    }
    override fun b(writer: e_2, customScalarAdapters: i_2, value: UpdateAvatarData) {
        writer.S0("updateAvatar")
        c_2.c(WrappedTypenameFragmentAdapter, true).b(writer, customScalarAdapters, value.updateAvatar)
    }
}
