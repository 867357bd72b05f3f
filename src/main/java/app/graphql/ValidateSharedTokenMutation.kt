package app.graphql

import app.graphql.adapter.RedeemSharedTokenMutationAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * Sends the token through the redeemSharedToken field; the operation name and field name differ,
 * so search by either when tracing calls.
 */
data class ValidateSharedTokenMutation(
    val token: String
) : r_2 {

    override fun a() = c_2.c(RedeemSharedTokenMutationAdapter, false)

    override fun b(): String = "233509213b55f54a5cab86f0fd714c3f90a84f375269c8e52c7b98d0140a2342"

    override fun c(): String = "mutation validateSharedToken(\$token: String!) { redeemSharedToken(token: \$token) { token } }"

    override fun name(): String = "validateSharedToken"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("token")
        // Writes the token as a plain string scalar right after its variable name.
        c_2.a.b(writer, customScalarAdapters, token)
    }
}
