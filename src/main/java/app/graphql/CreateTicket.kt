/*
 * Single-field value holding a ticket message string.
 */
package app.graphql

data class CreateTicket(val message: String)
