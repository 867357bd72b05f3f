package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class PayloadDto(
    val course: Course?
) : Query.Data
