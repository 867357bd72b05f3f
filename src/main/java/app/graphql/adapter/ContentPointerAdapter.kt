package app.graphql.adapter

import app.fragment.UserAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.GoogleLoginUser

/**
 * Reads __typename, then re-reads the same object as a user fragment.
 */
object ContentPointerAdapter : a<GoogleLoginUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: d_2, customScalarAdapters: i_2): GoogleLoginUser {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewinds so UserAdapter sees the whole object, including keys already passed.
        reader.w()
        val userId = UserAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws here rather than producing a partial user.
        return GoogleLoginUser(
            __typename = __typename!!,
            userFragment= userId
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: GoogleLoginUser) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.__typename)

        UserAdapter.toJson(writer, customScalarAdapters, value.userFragment)
    }
}
