/*
 * Query result root wrapping the Algolia remote config; toString prints it as Data(...) rather
 * than by the class name.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class AlgoliaRemoteConfigData(
    val algoliaRemoteConfig: AlgoliaRemoteConfig
) : Query.Data {
    override fun toString(): String = "Data(algoliaRemoteConfig=$algoliaRemoteConfig)"
}
