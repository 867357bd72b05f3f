/*
 * ListAdapter state subtype that carries a single email string.
 */
package app.support4

data class TicketCreated(val email: String) : ListAdapter()
