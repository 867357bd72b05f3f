package app.fragment

import app.api.input.WidgetType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class WidgetUpNext(
    val id: String,
    val title: String,
    val active: Boolean,
    val type: WidgetType
)
