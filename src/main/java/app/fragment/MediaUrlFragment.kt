package app.fragment

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class MediaUrlFragment(
    val id: String,
    val length: Int,
    val url: String?,
    val url_hls: String?,
    val extend_timestamp: Int?
)
