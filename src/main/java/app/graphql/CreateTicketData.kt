package app.graphql

import app.network.apollo.ResponseBody

/**
 * createTicket is nullable, so a null result parses instead of failing.
 */
data class CreateTicketData(
    val createTicket: CreateTicket?
) : ResponseBody {
    override fun toString(): String {
        return "Data(createTicket=$createTicket)"
    }
}
