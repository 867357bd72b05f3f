package app.graphql

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class AddProgressArgs(
    val hash: String
)
