/*
 * Logout result that holds the server's message text.
 */
package app.graphql

data class Logout(
  val message: String,
)
