package app.graphql

import app.core.z_2
import app.graphql.adapter.SearchKeyAdapter
import hh.c_2
import hh.i_2
import hh.w_2
import hh.x_2
import lh.e_2

/**
 * A null currentKey is sent as a nullable String variable.
 */
data class GetAlgoliaKeysQuery(val currentKey: w_2<String?>) : x_2 {
    /**
     * Fixed identifier string for this operation; keep it matched to the query text below.
     */
    override fun b(): String = "4819063685306cb39ee90241bbde26d8ae0f57d0cadcec9c72c44a739135b2bf"
    override fun name(): String = "getAlgoliaKeys"

    override fun c(): String =
        "query getAlgoliaKeys(\$currentKey: String) { algoliaSearchKey(api_key: \$currentKey) }"

    override fun a(): z_2 = c_2.c(SearchKeyAdapter, false)

    // Writes the operation variables.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // The variable name must match $currentKey in the query text.
        writer.S0("currentKey")
        c_2.d(c_2.f).c(writer, customScalarAdapters, currentKey)
    }
}
