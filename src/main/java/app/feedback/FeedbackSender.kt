/*
 * Forwards a subject and message pair to ContactSupportViewModel. Kind 0 sends UpdateText and any
 * other kind sends CreateSupportTicket, both with the strings in the same order.
 */
package app.feedback

import app.support4.ContactSupportViewModel
import app.support4.CreateSupportTicket
import app.support4.UpdateText

class FeedbackSender(
    private val sink: ContactSupportViewModel,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(subject: String, message: String) {
        when (kind) {
            0 -> sink.handleEvent(UpdateText(subject, message))
            else -> sink.handleEvent(CreateSupportTicket(subject, message))
        }
    }
}
