package app.fragment

import app.api.input.PersonType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class PersonsInfo(
    val personId: String,
    val type: PersonType
)
