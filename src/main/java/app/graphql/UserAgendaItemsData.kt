package app.graphql

import app.widget.WidgetItem

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class UserAgendaItemsData(
    val userAgendaItems: List<WidgetItem>
)
