package app.graphql.adapter

import app.graphql.UserContentInfoData
import app.graphql.UserContentInfo
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object UserContentInfoListAdapter : hh.a<UserContentInfoData> {
    val RESPONSE_NAMES: List<String> = listOf("userContentInfo")

    override fun e(reader: d_2, customScalarAdapters: i_2): UserContentInfoData {
        var userContentInfo: List<UserContentInfo>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // The true flag on the object wrapper differs from the false used for plain
                // objects; the item adapter rewinds the reader for its fragment.
                0 -> userContentInfo = c_2.a(c_2.c(UserContentInfoItemAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing list throws here; an empty list is valid.
        return UserContentInfoData(
                userContentInfo = userContentInfo!!
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: UserContentInfoData) {
        writer.S0("userContentInfo")
        c_2.a(c_2.c(UserContentInfoItemAdapter, true)).d(writer, customScalarAdapters, value.userContentInfo)
    }
}
