package app.graphql

import app.graphql.adapter.AlgoliaRemoteConfigAdapter
import hh.c_2
import hh.i_2
import hh.x_2
import lh.e_2

/**
 * Has no fields, so every instance is interchangeable.
 */
class GetAlgoliaRemoteConfigQuery : x_2 {
    override fun a() = c_2.c(AlgoliaRemoteConfigAdapter, false)

    override fun b(): String = "cdce167ebb9b9dc5d744996ffad213760e172ca2e8302189f73bf75329d717f1"

    override fun c(): String = "query getAlgoliaRemoteConfig { algoliaRemoteConfig { top_terms } }"

    override fun name(): String = "getAlgoliaRemoteConfig"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // The query has no variables.
    }

    /**
     * Equality and hash use only the class, so any two instances compare equal, which fits a query
     * without variables.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetAlgoliaRemoteConfigQuery::class

    override fun hashCode(): Int = GetAlgoliaRemoteConfigQuery::class.hashCode()
}
