package app.fragment

import app.api.input.ContentType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class HashType(
    val hash: String,
    val type: ContentType
)
