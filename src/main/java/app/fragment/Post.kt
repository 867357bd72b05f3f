package app.fragment

import app.api.input.PostType
import kotlinx.datetime.Instant as Timestamp

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class Post(
    val authorId: String?,
    val backgroundImage: BackgroundImage?,
    val courseHash: String?,
    val hash: String,
    val readerId: String?,
    val text: String,
    val type: PostType,
    val scheduledDate: Timestamp?
)
