package app.graphql

import hh.t_2

/**
 * Response payload for the Algolia remote config query.
 */
data class AlgoliaRemoteConfigData(
    val algoliaRemoteConfig: AlgoliaRemoteConfig
) : t_2 {
    override fun toString(): String = "Data(algoliaRemoteConfig=$algoliaRemoteConfig)"
}
