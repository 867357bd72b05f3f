package app.fragment

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class ThumbX2(
    val thumbX2: String?
)
