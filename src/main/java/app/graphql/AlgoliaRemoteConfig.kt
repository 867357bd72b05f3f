/*
 * Holds the list of top search terms read from the Algolia remote config response.
 */
package app.graphql

data class AlgoliaRemoteConfig(
    val top_terms: List<String>
)
