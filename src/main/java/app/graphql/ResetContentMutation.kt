package app.graphql

import app.api.input.ResetType
import app.graphql.adapter.MarkAsUnplayedMutationAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * Named resetContent but runs markAsUnplayed, reusing its adapter.
 */
data class ResetContentMutation(
    val hash: String,
    val contentType: ResetType
) : r_2 {

    override fun a() = c_2.c(MarkAsUnplayedMutationAdapter, false)

    override fun b(): String = "0531ce2b1d3e899946f9c3db225cbaa99884fb0e77738a26d5175a6f4724c0d6"

    /**
     * The contentType variable is sent as the markAsUnplayed argument named type.
     */
    override fun c(): String = "mutation resetContent(\$hash: String!, \$contentType: ResetType!) { markAsUnplayed(hash: \$hash, type: \$contentType) { id } }"

    override fun name(): String = "resetContent"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("hash")
        c_2.a.b(writer, customScalarAdapters, hash)
        writer.S0("contentType")
        // The enum goes out as its raw string value rather than through an adapter.
        writer.Q(contentType.rawValue)
    }
}
