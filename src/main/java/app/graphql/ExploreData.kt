package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response root of the explore query: the list may be null.
 */
data class ExploreData(
    val explore: List<Explore>?
) : Query.Data
