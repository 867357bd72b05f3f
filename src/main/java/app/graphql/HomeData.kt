package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class HomeData(
    val home: List<HomeData2>?
) : Query.Data
