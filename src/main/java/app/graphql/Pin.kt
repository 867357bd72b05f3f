/*
 * Result of the pin mutation, holding the status string the server returns.
 */
package app.graphql

data class Pin(
    val status: String
)
