package app.fragment

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class WidgetTag(
    val url: String?
)
