package app.graphql


/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class UserAgendaItemsData(
    val userAgendaItems: List<UserAgendaItem>
)
