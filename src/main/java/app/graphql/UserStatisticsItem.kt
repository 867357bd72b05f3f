package app.graphql

import app.api.input.ContentType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class UserStatisticsItem(
    val id: String,
    val type: ContentType
)
