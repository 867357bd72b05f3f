package app.contactsupport

import app.flow3.Command

/** The navigation commands of the contact-support screen. */
sealed class ContactSupportEvent : Command {
    /** Leaves the screen. */
    object NavigateBack : ContactSupportEvent()

    /** Opens the screen that confirms the ticket, which the reply goes to [email]. */
    data class NavigateToTicketCreated(val email: String) : ContactSupportEvent()
}
