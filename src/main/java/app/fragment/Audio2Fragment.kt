package app.fragment

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class Audio2Fragment(
    val id: String,
    val length: Int,
    val url: String?,
    val urlHls: String?,
    val extendTimestamp: Int?
)
