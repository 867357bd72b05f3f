package app.graphql.adapter

import app.graphql.GoogleLogin
import app.graphql.GoogleLoginUser
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads a login result: status is required, while user may be null.
 */
object UserStatusAdapter: a<GoogleLogin> {
    val RESPONSE_NAMES = listOf("status", "user")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): GoogleLogin {
        var status: String? = null
        var user: GoogleLoginUser? = null

        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> status = c_2.a.e(reader, customScalarAdapters)
                // The user object is wrapped with c_2.b, so a JSON null yields a null user instead
                // of failing.
                1 -> user = c_2.b(c_2.c(ContentPointerAdapter, true)).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing status throws here.
        return GoogleLogin(
            status = status!!,
            user = user
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: GoogleLogin) {
        writer.S0("status")
        c_2.a.b(writer, customScalarAdapters, value.status)
        writer.S0("user")
        c_2.b(c_2.c(ContentPointerAdapter, true)).b(writer, customScalarAdapters, value.user)
    }
}
