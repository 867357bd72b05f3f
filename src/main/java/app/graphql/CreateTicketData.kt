/*
 * Mutation result in which createTicket may be null; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class CreateTicketData(
    val createTicket: CreateTicket?
) : Mutation.Data {
    override fun toString(): String {
        return "Data(createTicket=$createTicket)"
    }
}
