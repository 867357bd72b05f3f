package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response root of the explore query: the list and its entries may each be null.
 */
data class ExploreData(
    val explore: List<Explore?>?
) : Query.Data
