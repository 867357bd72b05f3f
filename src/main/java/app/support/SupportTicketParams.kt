package app.support

/**
 * Parameters for creating a support ticket.
 *
 * @property subject The subject/title of the ticket.
 * @property message The message body.
 */
data class Params(
    val subject: String,
    val message: String
)
