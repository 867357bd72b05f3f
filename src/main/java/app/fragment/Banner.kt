package app.fragment

import app.api.input.WidgetType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class Banner(
    val active: Boolean,
    val deeplink: String?,
    val id: String,
    val title: String,
    val type: WidgetType,
    val urlMobile: String,
    val urlDesktop: String
)
