package app.graphql.adapter

import app.fragment.UserAdapter
import app.graphql.SubscribeGooglePlay
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object TypenameFragmentAdapter : hh.a<SubscribeGooglePlay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun e(reader: d_2, customScalarAdapters: i_2): SubscribeGooglePlay {
        var typename: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.w()
        val userFragment = UserAdapter.read(reader, customScalarAdapters)

        return SubscribeGooglePlay(
                typename = typename!!,
                userFragment = userFragment
        )
    }

    /**
     * Field order mirrors the read side: typename first, then the fragment's fields into the same
     * object.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: SubscribeGooglePlay) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)

        // write fragment data
        UserAdapter.write(writer, customScalarAdapters, value.userFragment)
    }
}
