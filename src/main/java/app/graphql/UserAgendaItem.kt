package app.graphql

import app.api.input.AgendaItemType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class UserAgendaItem(
    val id: String,
    val type: AgendaItemType
)
