/*
 * Event carrying the subject and message strings for a support ticket.
 */
package app.support4

data class CreateSupportTicket(
    val subject: String,
    val message: String,
) : AppEvent()
