package app.graphql.adapter

import app.fragment.ProgressFragmentAdapter
import app.graphql.UserContentInfo
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object UserContentInfoItemAdapter : hh.a<UserContentInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun e(reader: d_2, customScalarAdapters: i_2): UserContentInfo {
        var typename: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.w()
        val userInfo = ProgressFragmentAdapter.read(reader, customScalarAdapters)

        return UserContentInfo(
                typename = typename!!,
                userInfo = userInfo
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: UserContentInfo) {
        writer.S0("__typename")
        // Writer order mirrors reading: typename, then fragment fields.
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // write fragment data
        ProgressFragmentAdapter.write(writer, customScalarAdapters, value.userInfo)
    }
}
