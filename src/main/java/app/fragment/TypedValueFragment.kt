package app.fragment

import app.api.input.TagType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class TypedValueFragment(
    val id: String,
    val type: TagType,
    val value: String
)
