package app.graphql.adapter

import app.graphql.GoogleLogin
import app.graphql.GoogleLoginData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Wraps the "googleLogin" result; its fields are read by UserStatusAdapter.
 */
object GoogleLoginAdapter : a<GoogleLoginData> {
    val RESPONSE_NAMES = listOf("googleLogin")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): GoogleLoginData {
        var googleLogin: GoogleLogin? = null

        // The loop ends at the first key outside RESPONSE_NAMES.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            googleLogin = c_2.c(UserStatusAdapter, false).e(reader, customScalarAdapters)
        }

        // The result is required; its absence throws here.
        return GoogleLoginData(
            googleLogin = googleLogin!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: GoogleLoginData
    ) {
        writer.S0("googleLogin")
        c_2.c(UserStatusAdapter, false).b(
            writer,
            customScalarAdapters,
            value.googleLogin
        )
    }
}
